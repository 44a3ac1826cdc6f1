package BriveVo;

/**
 * The API 34 back-callback registration of TownPreferences kind 12: like the API 33 one, plus the
 * predictive back progress. Nothing registers through it yet, so it has no members.
 */
public class Api34BackCallbackDelegate extends Api33BackCallbackDelegate {
}
