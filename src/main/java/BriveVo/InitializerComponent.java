package BriveVo;

/**
 * Marks a class whose loading runs a one-time setup (LazyInitializer). Declares no members.
 */
public interface InitializerComponent {
}
