/*
 * Opens a write sequence, writes each frame with its own edited metadata, then ends the sequence.
 * For each frame the writer's default metadata is taken as a native tree, its nodes are found or
 * made through child, and the tree is written back before the frame.
 */
package pelvaro.Mathioks.Capes;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes frames as one animated GIF through the JDK's GIF writer: each frame shown for the given
 * delay in hundredths of a second, fully transparent pixels kept transparent, optionally looping.
 */
public class AnimatedGifWriter {

    public static void write(File out, List<BufferedImage> frames, int delayCs, boolean loop) throws IOException {
        // Takes the first GIF writer ImageIO offers; the finally block disposes of it even when
        // writing fails.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            writer.prepareWriteSequence(null);
            for (BufferedImage frame : frames) {
                // Metadata is built per frame from that frame's own image type.
                IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(frame), null);
                String format = metadata.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(format);
                IIOMetadataNode control = child(root, "GraphicControlExtension");
                // Clearing each frame's area before the next is drawn keeps earlier frames from
                // showing through transparent pixels.
                control.setAttribute("disposalMethod", "restoreToBackgroundColor");
                control.setAttribute("userInputFlag", "FALSE");
                control.setAttribute("transparentColorFlag", "TRUE");
                // In hundredths of a second: delayCs 5 shows each frame for 0.05 s, about 20
                // frames a second.
                control.setAttribute("delayTime", Integer.toString(delayCs));
                control.setAttribute("transparentColorIndex", "0");
                if (loop) {
                    // When loop is set, each frame's metadata gets a NETSCAPE 2.0 application
                    // extension, the usual GIF marker for looping playback.
                    IIOMetadataNode netscape = new IIOMetadataNode("ApplicationExtension");
                    netscape.setAttribute("applicationID", "NETSCAPE");
                    netscape.setAttribute("authenticationCode", "2.0");
                    netscape.setUserObject(new byte[] {1, 0, 0});
                    child(root, "ApplicationExtensions").appendChild(netscape);
                }
                // Edits to the tree take effect only once written back here.
                metadata.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(frame, null, metadata), null);
            }
            writer.endWriteSequence();
        } finally {
            writer.dispose();
        }
    }

    /**
     * Returns the first direct child with that name, or appends and returns a new empty one, so
     * callers can set attributes either way.
     */
    private static IIOMetadataNode child(IIOMetadataNode root, String name) {
        for (int i = 0; i < root.getLength(); i++) {
            if (root.item(i).getNodeName().equals(name)) {
                return (IIOMetadataNode) root.item(i);
            }
        }
        IIOMetadataNode node = new IIOMetadataNode(name);
        root.appendChild(node);
        return node;
    }
}
