package BriveVo;

/**
 * Only forwards the source to FullMessageBase and holds no state of its own.
 */
public final class BuilderView extends FullMessageBase {

    public BuilderView(MessageSource source) {
        super(source);
    }

}
