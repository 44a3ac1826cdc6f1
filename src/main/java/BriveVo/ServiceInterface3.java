package BriveVo;

import android.os.IInterface;

/**
 * Binder interface of the play-core HSDP service (com.google.android.play.core.hsdp.protocol.IHsdpService):
 * HsdpServiceFactory returns a same-process implementation as this type, else a ServiceProxy4.
 */
public interface ServiceInterface3 extends IInterface {
}
