/*
 * Carries one wiki page across the network and, on the client, registers it under its identifier.
 * write puts out identifier and header, then a button count with label, target and alignment
 * ordinal per button, then a subsection count with title, content, content alignment and title
 * alignment per subsection. read must consume exactly that order. For decoding, the no-argument
 * constructor supplies a WikiPageData that read fills through its setters and by appending to the
 * lists its getters return.
 */
package pelvaro.Mathioks.ExtraFunctions;

import cpw.mods.fml.relauncher.Side;

import java.io.IOException;
import java.util.List;

import pelvaro.Mathioks.AbstractMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SendWikiPageData extends AbstractMessage<SendWikiPageData> {
    private final WikiPageData pageData;

    public SendWikiPageData() {
        this.pageData = new WikiPageData();
    }

    public SendWikiPageData(WikiPageData pageData) {
        this.pageData = pageData;
    }

    @Override
    protected void read(PacketBuffer buffer) throws IOException {
        pageData.setIdentifier(buffer.func_150789_c(50)); // 50 limit
        pageData.setHeader(buffer.func_150789_c(255)); // 255 limit

        // Read ButtonDataList
        int buttonCount = buffer.readInt();
        List<WikiPageData.ButtonData> buttons = pageData.getButtonDataList();
        for (int i = 0; i < buttonCount; i++) {
            String label = buffer.func_150789_c(5000); // 5000 limit
            String target = buffer.func_150789_c(5000); // 5000 limit
            // Alignment is sent as its enum ordinal, so both sides need the same Alignment
            // constant order. An ordinal outside the array throws ArrayIndexOutOfBoundsException.
            WikiPageData.Alignment alignment = WikiPageData.Alignment.values()[buffer.readInt()];
            buttons.add(new WikiPageData.ButtonData(label, target, alignment));
        }

        // Read SubSections
        int subsectionCount = buffer.readInt();
        List<WikiPageData.SubSection> subSections = pageData.getSubSections();
        for (int i = 0; i < subsectionCount; i++) {
            String title = buffer.func_150789_c(5000); // 5000 limit
            String content = buffer.func_150789_c(5000); // 5000 limit
            // Content alignment comes first on the wire, matching write, although the SubSection
            // constructor takes title alignment before content alignment.
            WikiPageData.Alignment contentAlignment = WikiPageData.Alignment.values()[buffer.readInt()];
            WikiPageData.Alignment titleAlignment = WikiPageData.Alignment.values()[buffer.readInt()];
            subSections.add(new WikiPageData.SubSection(title, content, titleAlignment, contentAlignment));
        }
    }

    @Override
    protected void write(PacketBuffer buffer) throws IOException {
        buffer.func_150785_a(pageData.getIdentifier());
        buffer.func_150785_a(pageData.getHeader());

        // Write ButtonDataList
        buffer.writeInt(pageData.getButtonDataList().size());
        // Each button writes three fields, and read consumes them in this same order.
        for (WikiPageData.ButtonData button : pageData.getButtonDataList()) {
            buffer.func_150785_a(button.label);
            buffer.func_150785_a(button.target);
            buffer.writeInt(button.alignment.ordinal()); // Write alignment as int
        }

        // Write SubSections
        buffer.writeInt(pageData.getSubSections().size());
        for (WikiPageData.SubSection subSection : pageData.getSubSections()) {
            buffer.func_150785_a(subSection.title);
            buffer.func_150785_a(subSection.content);
            buffer.writeInt(subSection.contentAlignment.ordinal()); // Write content alignment as int
            buffer.writeInt(subSection.titleAlignment.ordinal()); // Write title alignment as int
        }
    }

    @Override
    public void process(EntityPlayer player, Side side) {
        // A copy arriving on the server is ignored, and only the client stores the page.
        if (side.isServer())
            return;
        WikiPageData.addWikiPage(pageData.getIdentifier(), pageData);
    }
}
