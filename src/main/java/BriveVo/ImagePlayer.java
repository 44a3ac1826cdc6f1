/*
 * Fields change meaning with the constructor used. As a player, viewBinding holds the PlayerViews,
 * runner an ActionModeCallback whose TaskDispatcher4 is posted on the play button, frames the
 * frame list, frameIndex the shown frame, playing the play state, next an ActivityRef2 to the
 * activity and previous the kind string for analytics. As a value writer, viewBinding is the
 * ConstantPool, runner the ByteWriter being filled, frames the ByteWriter whose two bytes at
 * offset receive the value count, frameIndex that count, playing whether each value gets a name
 * index first, and next links writers into a chain for writeList or writeChain.
 */
package BriveVo;

import com.google.android.material.slider.Slider;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageFrame;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

import java.util.List;

// Serves both as a writer of element-value lists and as the image player controller.
public final class ImagePlayer {

    public final Object viewBinding;
    public final Object runner;
    public Object next;
    public Object previous;

    /**
     * Writer form: isKilled becomes the named-values flag, and target with offset mark where
     * writeCountAt stores the count; frameIndex starts at 0.
     */
    public ImagePlayer(ConstantPool appManager, boolean isKilled, ByteWriter writer, ByteWriter target, int offset) {
        this.viewBinding = appManager;
        this.playing = isKilled;
        this.runner = writer;
        this.frames = target;
        this.offset = offset;
    }

    /**
     * Player form: listener modes 0, 1 and 2 go to play, previous and next, and the slider reports
     * changes through VolumeSliderListener; next and frames stay null until assigned, so showFrame
     * and stop leave the activity alone until then.
     */
    public ImagePlayer(PlayerViews views, WeatherImagePlayerActivity activity) {
        this.frameIndex = 0;
        this.playing = false;
        this.offset = 500;
        ImagePlayerClickListener imagePlayerClickListener = new ImagePlayerClickListener(this, 0);
        ImagePlayerClickListener imagePlayerClickListener2 = new ImagePlayerClickListener(this, 1);
        ImagePlayerClickListener imagePlayerClickListener3 = new ImagePlayerClickListener(this, 2);
        this.viewBinding = views;
        ActionModeCallback shelterAdapter = new ActionModeCallback();
        shelterAdapter.delegate = this;
        // The callback and this player refer to each other: stop reads the views back through
        // delegate to remove the queued task.
        shelterAdapter.target = new TaskDispatcher4(12, shelterAdapter);
        this.runner = shelterAdapter;
        views.playButton.setOnClickListener(imagePlayerClickListener);
        views.previousButton.setOnClickListener(imagePlayerClickListener2);
        views.nextButton.setOnClickListener(imagePlayerClickListener3);
        Slider baseSlider = views.slider;
        VolumeSliderListener volumeSliderListener = new VolumeSliderListener(1, this);
        baseSlider.addOnChangeListener(volumeSliderListener);
    }

    public void updateButton() {
        PlayerViews views = (PlayerViews) this.viewBinding;
        // Icon and accessibility text both follow playing, so this must run after each change to
        // it.
        views.playButton.setImageResource(this.playing ? DrawableIds2.ic_player_pause : DrawableIds2.ic_player_play);
        views.playButton.setContentDescription(views.root.getContext().getString(this.playing ? ImageSettingKeys.weather_image_action_pause : ImageSettingKeys.weather_image_action_play));
    }
    public boolean playing;
    public Object frames;
    public int offset;
    public int frameIndex;

    public void stop() {
        this.playing = false;
        this.updateButton();
        ActionModeCallback runner2 = (ActionModeCallback) this.runner;
        PlayerViews views = (PlayerViews) ((ImagePlayer) runner2.delegate).viewBinding;
        if (views != null) {
            // Removes the runner's task from the play button's queue if it is still pending.
            views.playButton.removeCallbacks((TaskDispatcher4) runner2.target);
        }
        ActivityRef2 ref = (ActivityRef2) this.next;
        if (ref != null) {
            // 128 = FLAG_KEEP_SCREEN_ON
            ((WeatherImagePlayerActivity) ref.owner).getWindow().clearFlags(128);
        }
    }

    public void reportEvent(String string) {
        try {
            // Any Exception or Error from analytics is swallowed so reporting cannot disturb
            // playback.
            Analytics.logButtonPressParams(string, "image_player", "kind", (String) this.previous);
        } catch (Exception | Error ignored) {
        }
    }

    public void showNextFrame() {
        List list = (List) this.frames;
        if (list != null && !list.isEmpty()) {
            // Wraps around: with 5 frames at index 4, (4 + 1) % 5 shows frame 0. A null or empty
            // list does nothing.
            this.showFrame((this.frameIndex + 1) % ((List) this.frames).size());
        }
    }

    public void showFrame(int position) {
        // Positions outside the list are ignored; the slider moves only when the position lies
        // within its range, and the activity's index, timeline label and image are updated after
        // it.
        if (this.frames != null && position >= 0 && position < ((List) this.frames).size()) {
            this.frameIndex = position;
            float floatPosition = (float) position;
            Slider s = ((PlayerViews) this.viewBinding).slider;
            float from = s.getValueFrom();
            float to = s.getValueTo();
            if (floatPosition >= from && floatPosition <= to) {
                s.setValue(floatPosition);
            }
            ActivityRef2 ref = (ActivityRef2) this.next;
            if (ref != null) {
                WeatherImagePlayerActivity activity = (WeatherImagePlayerActivity) ref.owner;
                activity.currentIndex = position;
                if (activity.frames != null && position >= 0 && position < activity.frames.size()) {
                    ImageFrame frame = (ImageFrame) activity.frames.get(position);
                    if (frame != null) {
                        // The label shows the frame's observation time converted to local time as
                        // yyyy/MM/dd HH:mm.
                        activity.views.timeline.setText(TimeParser.convertToLocal(frame.observedAt, "yyyy/MM/dd HH:mm"));
                    }
                }
                activity.loadCurrentFrame();
            }
        }
    }

    /**
     * The top byte of n chooses how much of n is written: two bytes for 0, 1 and 22, one byte for
     * 19 to 21, all four for 71 to 75, otherwise the top byte plus the middle 16 bits. Then a null
     * byteWriter writes a single 0; otherwise data[length] * 2 + 1 bytes are copied from index
     * length, so a 2 there copies five bytes.
     */
    public static void writeTag(int n, ByteWriter byteWriter, ByteWriter std) {
        int n2 = n >>> 24;
        switch (n2) {
            case 22:
                std.putShort(n >>> 16);
                break;
            case 19:
            case 20:
            case 21:
                std.putByte(n2);
                break;
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
                std.putInt(n);
                break;
            default:
                std.putByteAndShort(n2, (n & 0xffff00) >> 8);
                break;
            case 0:
            case 1:
                std.putShort(n >>> 16);
        }
        if (byteWriter == null) {
            std.putByte(0);
        } else {
            std.putBytes(byteWriter.data, byteWriter.length, byteWriter.data[byteWriter.length] * 2 + 1);
        }
    }

    /**
     * Writes the entries from index n onward: an int byte length of 1 plus 2 per entry plus each
     * chain's totalLength, then the entry count as a byte; e.g. 3 entries with n = 1 give 2 × 2 +
     * 1 = 5 plus the chains' lengths.
     */
    public static void writeChain(ImagePlayer[] arrayOfImagePlayer, int n, ByteWriter standard) {
        int n2 = (arrayOfImagePlayer.length - n) * 2 + 1;
        for (int i = n; i < arrayOfImagePlayer.length; ++i) {
            ImagePlayer imagePlayer = arrayOfImagePlayer[i];
            int n3 = imagePlayer == null ? 0 : imagePlayer.totalLength();
            n2 += n3;
        }
        standard.putInt(n2);
        standard.putByte(arrayOfImagePlayer.length - n);
        for (int j = n; j < arrayOfImagePlayer.length; ++j) {
            ImagePlayer imagePlayer = arrayOfImagePlayer[j];
            ImagePlayer imagePlayer2 = null;
            int n4 = 0;
            // Walks each chain head to tail, counting nodes, patching each node's own count and
            // linking previous back to the prior node, so the second loop can write bodies tail
            // first, ending with the head.
            while (imagePlayer != null) {
                n4++;
                imagePlayer.writeCountAt();
                imagePlayer.previous = imagePlayer2;
                imagePlayer2 = imagePlayer;
                imagePlayer = (ImagePlayer) imagePlayer.next;
            }
            standard.putShort(n4);
            while (imagePlayer2 != null) {
                ByteWriter writer = (ByteWriter) imagePlayer2.runner;
                standard.putBytes(writer.data, 0, writer.length);
                imagePlayer2 = (ImagePlayer) imagePlayer2.previous;
            }
        }
    }

    /**
     * Same layout for one chain: the int length is 2 for the short node count plus every node's
     * bytes.
     */
    public void writeList(ByteWriter byteWriter) {
        int n = 0;
        int n2 = 2;
        for (ImagePlayer imagePlayer = this; imagePlayer != null; imagePlayer = (ImagePlayer) imagePlayer.next) {
            ++n;
            n2 += ((ByteWriter) imagePlayer.runner).length;
        }
        byteWriter.putInt(n2);
        byteWriter.putShort(n);
        ImagePlayer imagePlayer = null;
        for (ImagePlayer imagePlayer2 = this; imagePlayer2 != null; imagePlayer2 = (ImagePlayer) imagePlayer2.next) {
            imagePlayer2.writeCountAt();
            imagePlayer2.previous = imagePlayer;
            imagePlayer = imagePlayer2;
        }
        while (imagePlayer != null) {
            ByteWriter writer = (ByteWriter) imagePlayer.runner;
            byteWriter.putBytes(writer.data, 0, writer.length);
            imagePlayer = (ImagePlayer) imagePlayer.previous;
        }
    }

    /**
     * Counts the value, writes its name index when playing is set, then one ASCII tag with a
     * constant-pool index: 's' string, 'B', 'Z', 'C', 'S' for ints of those kinds, 'c' class
     * descriptor. Primitive arrays write '[' and their length, then each element with its own tag,
     * so an int[] {1, 2} writes three tag-and-short groups.
     */
    public void writeValue(Object object, String displayString) {
        ConstantPool appManager = (ConstantPool) this.viewBinding;
        ByteWriter byteWriter = (ByteWriter) this.runner;
        this.frameIndex++;
        if (this.playing) {
            byteWriter.putShort(appManager.addUtf8(displayString));
        }
        if (object instanceof String) {
            byteWriter.putByteAndShort(115, appManager.addUtf8((String) object));
        } else if (object instanceof Byte) {
            byteWriter.putByteAndShort(66, appManager.addInteger(((Byte) object).byteValue()).index);
        } else if (object instanceof Boolean) {
            byteWriter.putByteAndShort(90, appManager.addInteger(((Boolean) object).booleanValue() ? 1 : 0).index);
        } else if (object instanceof Character) {
            byteWriter.putByteAndShort(67, appManager.addInteger(((Character) object).charValue()).index);
        } else if (object instanceof Short) {
            byteWriter.putByteAndShort(83, appManager.addInteger(((Short) object).shortValue()).index);
        } else if (object instanceof ReferenceValue) {
            byteWriter.putByteAndShort(99, appManager.addUtf8(((ReferenceValue) object).getDescriptor()));
        } else if (object instanceof byte[]) {
            byteWriter.putByteAndShort(91, ((byte[]) object).length);
            for (byte b : (byte[]) object) {
                byteWriter.putByteAndShort(66, appManager.addInteger(b).index);
            }
        } else if (object instanceof boolean[]) {
            byteWriter.putByteAndShort(91, ((boolean[]) object).length);
            for (boolean flag : (boolean[]) object) {
                byteWriter.putByteAndShort(90, appManager.addInteger(flag ? 1 : 0).index);
            }
        } else if (object instanceof short[]) {
            byteWriter.putByteAndShort(91, ((short[]) object).length);
            for (short n : (short[]) object) {
                byteWriter.putByteAndShort(83, appManager.addInteger(n).index);
            }
        } else if (object instanceof char[]) {
            byteWriter.putByteAndShort(91, ((char[]) object).length);
            for (char c : (char[]) object) {
                byteWriter.putByteAndShort(67, appManager.addInteger(c).index);
            }
        } else if (object instanceof int[]) {
            byteWriter.putByteAndShort(91, ((int[]) object).length);
            for (int c : (int[]) object) {
                byteWriter.putByteAndShort(73, appManager.addInteger(c).index);
            }
        } else if (object instanceof long[]) {
            byteWriter.putByteAndShort(91, ((long[]) object).length);
            for (long c : (long[]) object) {
                byteWriter.putByteAndShort(74, appManager.addLong(c).index);
            }
        } else if (object instanceof float[]) {
            byteWriter.putByteAndShort(91, ((float[]) object).length);
            for (float c : (float[]) object) {
                byteWriter.putByteAndShort(70, appManager.addFloat(c).index);
            }
        } else if (object instanceof double[]) {
            byteWriter.putByteAndShort(91, ((double[]) object).length);
            for (double d : (double[]) object) {
                byteWriter.putByteAndShort(68, appManager.addDouble(d).index);
            }
        } else {
            // Any other value takes its tag from the character string at the index given by the
            // entry's tag.
            ConstantPool.Entry descriptor = appManager.addConstant(object);
            byteWriter.putByteAndShort(".s.IFJDCS".charAt(descriptor.tag), descriptor.index);
        }
    }

    /**
     * Writes '[' with a zero count placeholder and returns an unnamed writer over the same buffer
     * whose count goes into that placeholder at length - 2; the count is stored only when
     * writeCountAt runs on the returned writer.
     */
    public ImagePlayer beginArray(String displayString) {
        ByteWriter byteWriter = (ByteWriter) this.runner;
        this.frameIndex++;
        if (this.playing) {
            byteWriter.putShort(((ConstantPool) this.viewBinding).addUtf8(displayString));
        }
        byteWriter.putByteAndShort(91, 0);
        return new ImagePlayer((ConstantPool) this.viewBinding, false, byteWriter, byteWriter, byteWriter.length - 2);
    }

    public int totalLength() {
        int n = 0;
        for (ImagePlayer imagePlayer = this; imagePlayer != null; imagePlayer = (ImagePlayer) imagePlayer.next) {
            n += ((ByteWriter) imagePlayer.runner).length;
        }
        return n;
    }

    /**
     * Stores frameIndex big-endian in two bytes at offset, keeping only the low 16 bits; 300
     * becomes 0x01, 0x2C. Does nothing without a target.
     */
    public void writeCountAt() {
        ByteWriter byteWriter = (ByteWriter) this.frames;
        if (byteWriter != null) {
            int n = this.offset;
            int n2 = this.frameIndex;
            byteWriter.data[n] = (byte) (n2 >>> 8);
            byteWriter.data[n + 1] = (byte) n2;
        }
    }
}
