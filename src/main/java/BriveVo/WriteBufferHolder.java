package BriveVo;

/**
 * Pairs an owner with a buffer created fresh for each holder, so holders never share buffers.
 */
public final class WriteBufferHolder {
    public final ListSource2 owner;
    public final ListCache buffer;

    public WriteBufferHolder(ListSource2 listSource2) {
        this.owner = listSource2;
        this.buffer = new ListCache(10);
    }
}
