/*
 * Holds one item of a ZLCPJob: a content string, a numeric type (10, 20 or 30 as AddCommand,
 * AddDataString and AddFile assign them) and a byte size.
 */
package cn.pelbelor.interactclass.network;

public class ZLCPJobItem {
    private String Content;
    private short ItemType;
    private int ItemSize;
    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public short getItemType() {
        return ItemType;
    }

    public void setItemType(short itemType) {
        this.ItemType = itemType;
    }

    public int getItemSize() {
        return ItemSize;
    }

    public void setItemSize(int itemSize) {
        this.ItemSize = itemSize;
    }
}
