/*
 * Adapts Glide's Downsampler to the ResourceDecoder interface for one of two input kinds chosen by
 * mode: 0 means a ByteBuffer model, any other value a ParcelFileDescriptor. handles decides
 * whether Glide may use this decoder for a model, and decode then hands the model and requested
 * size straight to the downsampler.
 */
package BriveVo;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

public final class MediaDecoder implements ResourceDecoder {

    public final int mode;

    public final Downsampler owner;

    public MediaDecoder(Downsampler owner, int mode) {
        this.mode  = mode;
        this.owner = owner;
    }

    @Override
    public boolean handles(Object model, Options options) {

        return switch (mode) {

            case 0 -> {
                // The cast makes a model of the wrong type fail here with ClassCastException; any
                // byte buffer is accepted.
                final var            byteBuffer = (ByteBuffer) model;
                yield                true;
            }

            default -> {
                final var  descriptor    = (ParcelFileDescriptor) model;
                final String manufacturer = Build.MANUFACTURER;
                // A descriptor is refused under Robolectric, and on HUAWEI or HONOR devices (case
                // ignored) when its file exceeds 512 MiB; e.g. a 600 MiB file gives false on a
                // HUAWEI phone but true on other makers.
                yield ((!"HUAWEI".equalsIgnoreCase(manufacturer) &&
                        !"HONOR" .equalsIgnoreCase(manufacturer)) ||
                       (descriptor.getStatSize() <= (512 * 1024 * 1024))) &&
                       !"robolectric".equals(Build.FINGERPRINT);
            }

        };

    }

    @Override
    public Resource decode(
            Object model,
            int width, int height,
            Options options
    ) throws IOException {

        return switch (mode) {

            // Both modes decode with the downsampler's own parsers, array pool and default
            // callbacks; only the input differs.
            case 0 -> {
                final var byteBuffer = (ByteBuffer) model;
                yield owner.decode(byteBuffer, width, height, options);
            }

            default -> {
                final var descriptor = (ParcelFileDescriptor) model;
                yield owner.decode(descriptor, width, height, options);
            }

        };

    }

}
