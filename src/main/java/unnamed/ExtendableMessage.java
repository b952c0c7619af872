/*
 * Message base with an optional extension list. Writing and size calculation visit the first size
 * entries. Copying runs from clone to duplicate, which calls Message2's copy and then clones the
 * extension list.
 */
package unnamed;

public class ExtendableMessage<M extends ExtendableMessage<M>>
     extends Message2 {

    public ExtensionList extensions;

    @Override
    public void writeTo(Writer output) throws ProtoErrors.InvalidProtocolBufferException, IOException2 {
        // Null extensions means nothing is written.
        if (extensions == null) {
            return;
        }
        // Only the first size slots of entries are used, not the array's full length.
        for (int i = 0; i < extensions.size; i++) {
            ExtensionList.Extension extension = extensions.entries[i];
            extension.write();
        }
    }

    @Override
    public int getSerializedSize() {
        if (extensions != null) {
            for (int i = 0; i < extensions.size; i++) {
                ExtensionList.Extension extension = extensions.entries[i];
                extension.getSerializedSize();
            }
        }
        return 0;
    }

    public M duplicate() throws CloneNotSupportedException {
        // super.copy calls Message2's copy, not the override below, so the chain does not loop
        // back here.
        M copy = (M)super.copy();
        Object defaults = Defaults2.value;
        if (extensions != null) {
            // The copy gets the clone of the list, not the original reference.
            copy.extensions = ((ExtensionList) extensions.clone());
        }
        return copy;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return duplicate();
    }

    @Override
    public Message2 copy() throws CloneNotSupportedException {
        return (ExtendableMessage) clone();
    }
}
