package cn.renrador.model.entity.note;

/**
 * One page of a note: its key, the note it belongs to, the key of the page after it and its
 * printed page number (0 when the page has none).
 */
public class BlockEntity {
    private String noteKey;
    private String blockKey;
    private String nextBlock;
    private int pageNumber;

    public void setNoteKey(String noteKey) {
        this.noteKey = noteKey;
    }

    public String getBlockKey() {
        return blockKey;
    }

    public void setBlockKey(String blockKey) {
        this.blockKey = blockKey;
    }

    public void setNextBlock(String nextBlock) {
        this.nextBlock = nextBlock;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
