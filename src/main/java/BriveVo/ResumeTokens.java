package BriveVo;

public abstract class ResumeTokens {
    public static final EventResult resumeToken = new EventResult("RESUME_TOKEN", 3);
}
