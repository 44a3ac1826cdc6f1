package BriveVo;

/** Why a media sniffer rejected its input; BaseStats.sniffMp4 returns null when it accepts it. */
public interface SniffFailure {
}
