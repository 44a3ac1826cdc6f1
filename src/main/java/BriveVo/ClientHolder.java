package BriveVo;

/**
 * Holds the connected ads loader service, which gives the ads client.
 */
public final class ClientHolder {
    public final AdLoaderService client;

    public ClientHolder(AdLoaderService client) {
        this.client = client;
    }
}
