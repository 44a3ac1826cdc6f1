package BriveVo;

/**
 * The API 33 back-callback registration of TownPreferences kind 12 (a copy of material's
 * MaterialBackOrchestrator, whose delegates are private): on API 33 only the finished back
 * gesture is delivered. Nothing registers through it yet, so it has no members.
 */
public class Api33BackCallbackDelegate {
}
