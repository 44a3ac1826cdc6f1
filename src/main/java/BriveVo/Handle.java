package BriveVo;

/** The named queue a NamedJob belongs to; its name tags the job's log lines. */
public final class Handle {
    public final String name;

    public Handle(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
