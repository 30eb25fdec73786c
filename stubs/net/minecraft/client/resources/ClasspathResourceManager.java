// Stand-in resource manager: finds "domain:path" as assets/domain/path on the class path.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import net.minecraft.util.ResourceLocation;

public class ClasspathResourceManager implements IResourceManager {
    @Override
    public IResource func_110536_a(ResourceLocation location) throws IOException {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        final URL url = ClasspathResourceManager.class.getClassLoader().getResource(path);
        if (url == null) throw new FileNotFoundException(location.toString());
        return new IResource() {
            @Override
            public InputStream func_110527_b() {
                try {
                    return url.openStream();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
