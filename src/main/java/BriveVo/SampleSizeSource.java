package BriveVo;

/**
 * The sample sizes of an MP4 track's sample table: how many samples there are, the size they all
 * share (-1 when each has its own), and each sample's size read in turn.
 */
public interface SampleSizeSource {
    int size();

    int index();

    int readSample();
}
