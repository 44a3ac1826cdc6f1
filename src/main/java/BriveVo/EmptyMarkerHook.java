package BriveVo;

/**
 * IMarkerHook implementation that declares no members of its own.
 */
public final class EmptyMarkerHook implements IMarkerHook {}
