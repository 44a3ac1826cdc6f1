package BriveVo;

/** Receives the record of each finished task. */
public interface TaskRecordSink {
    void record(Object taskRecord);
}
