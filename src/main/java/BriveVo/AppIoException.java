package BriveVo;

import java.io.IOException;

/**
 * 自訂 IOException 類別
 */
public final class AppIoException extends IOException {
    /**
     * A fixed id keeps the serialized form compatible across builds.
     */
    private static final long serialVersionUID = -4338378848813561757L;

    /**
     * 建構子，接受自訂訊息
     * @param message 錯誤訊息
     */
    public AppIoException(String message) {
        super(message);
    }
}
