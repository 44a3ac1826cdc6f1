/*
 * One class with five public fields that serve several roles, chosen by the constructor and by
 * what `data` holds. As a bit reader over a byte array, it reads most-significant bit first and
 * steps over a 0x03 byte that follows two zero bytes. In that role the readable span is [offset,
 * limit) and checkInvariants checks position after each move. The static parse reads an av1C
 * record through a separate BitReader and returns a new instance holding bit depth, colour fields
 * and a codec string. The same fields are also read as view height and padding for window insets,
 * as a wrapping long queue, and as a sample reader over a ByteReader. Methods cast `data` to the
 * type their role expects, so calling one on an instance built for another role fails with
 * ClassCastException.
 */
package BriveVo;

import android.view.View;

import com.google.android.gms.internal.ads.zzat;

import java.util.Locale;

public final class Av1ConfigReader implements SampleSizeSource, androidx.core.view.OnApplyWindowInsetsListener
{

    /**
     * 解析 AV1 配置的 OBU 序列
     *
     * @param configData AV1 配置數據
     *
     * @return 解析得到的 Av1ConfigReader 對象；av1C 版本不受支援時返回 null
     *
     * @throws zzat 解析配置時發生錯誤
     */
    public static Av1ConfigReader parse(byte[] configData) throws zzat
    {
        try
        {
            BitReader bits = new BitReader(configData, configData.length);
            // Skips the single bit in front of the 7-bit version field.
            bits.skipBit();

            // AV1CodecConfigurationRecord 錶頭
            int marker = bits.readBits(7);
            // Only version 1 is accepted; any other version is logged and yields null rather than
            // an exception, unlike every later unsupported case.
            if (marker != 1)
            {
                // 26 is the length of the message prefix, so the builder is sized exactly.
                int len = String.valueOf(marker).length();
                StringBuilder bld = new StringBuilder(26 + len);
                bld.append("Unsupported av1C version: ").append(marker);
                PurchaseUsageStore.logError(bld.toString());
                return null;
            }
            int profile = bits.readBits(3);
            int level = bits.readBits(5);
            boolean tier = bits.readBit();
            boolean high = bits.readBit();
            boolean twelve = bits.readBit();
            int depth;
            // Depth is 8 when high is clear, 12 when high and twelve are both set, and 10 when
            // only high is set.
            if (high)
            {
                depth = (true == twelve) ? 12 : 10;
            }
            else
            {
                depth = 8;
            }
            // These 13 bits play no part in the codec string and are passed over to reach the
            // following OBU.
            bits.skipBits(13);
            Object[] objArr = new Object[]{ level };
            // The level is zero-padded to two digits, so level 8 becomes "08".
            String clvl = String.format(Locale.US, "%02d", objArr);
            String clvh = (true == tier) ? "H" : "M";
            objArr = new Object[]{ depth };
            String cbd = String.format(Locale.US, "%02d", objArr);
            // 6 counts "av01." plus the dot after the profile, and the added 2 counts the tier
            // letter and the last dot. For profile 0, level 8, tier clear and depth 10, the string
            // is "av01.0.08M.10", with 6+1+2+2+2 = 13 characters.
            int cdsLen = 6;
            cdsLen += String.valueOf(profile).length();
            cdsLen += clvl.length() + 2 + cbd.length();
            StringBuilder bld = new StringBuilder(cdsLen);
            bld.append("av01.").append(profile).append(".");
            bld.append(clvl).append(clvh).append(".").append(cbd);
            String cds = bld.toString();
            // A record with nothing after the header still gives depth and codec string, with -1
            // for the three colour fields.
            if (bits.bitsLeft() <= 0)
            {
                return new Av1ConfigReader(depth, -1, -1, -1, cds);
            }

            // 序列頭 OBU
            bits.skipBit();
            // Only OBU type 1 is parsed further; every early return from here on keeps depth and
            // the codec string and sets the colour fields to -1.
            int obuType = bits.readBits(4);
            if (obuType != 1)
            {
                StringBuilder objArr2 = new StringBuilder(22 + String.valueOf(obuType).length());
                objArr2.append("Unsupported obu_type: ").append(obuType);
                PurchaseUsageStore.logWarning(objArr2.toString());
                return new Av1ConfigReader(depth, -1, -1, -1, cds);
            }
            boolean obuExtensionFlag = bits.readBit();
            if (obuExtensionFlag)
            {
                String msg = "Unsupported obu_extension_flag";
                PurchaseUsageStore.logWarning(msg);
                return new Av1ConfigReader(depth, -1, -1, -1, cds);
            }
            boolean obuHasSizeField = bits.readBit();
            bits.skipBit();
            if (obuHasSizeField)
            {
                // Only one byte of size is read, and a value above 127 ends parsing.
                int obuSize = bits.readBits(8);
                if (obuSize > 127)
                {
                    String msg = "Excessive obu_size";
                    PurchaseUsageStore.logWarning(msg);
                    return new Av1ConfigReader(depth, -1, -1, -1, cds);
                }
            }
            // This 3-bit value later decides whether the monochrome bit is read (not when it is 1)
            // and whether an extra bit is skipped (when it is 2).
            int sph = bits.readBits(3);
            bits.skipBit();
            boolean rsph = bits.readBit();
            if (rsph)
            {
                String msg = "Unsupported reduced_still_picture_header";
                PurchaseUsageStore.logWarning(msg);
                return new Av1ConfigReader(depth, -1, -1, -1, cds);
            }
            boolean tipf = bits.readBit();
            if (tipf)
            {
                String msg = "Unsupported timing_info_present_flag";
                PurchaseUsageStore.logWarning(msg);
                return new Av1ConfigReader(depth, -1, -1, -1, cds);
            }
            boolean idpp = bits.readBit();
            if (idpp)
            {
                String msg = "Unsupported initial_display_delay_present_flag";
                PurchaseUsageStore.logWarning(msg);
                return new Av1ConfigReader(depth, -1, -1, -1, cds);
            }
            int climit = bits.readBits(5);
            // The loop runs climit + 1 times, so a count of 0 still reads one entry. Each entry
            // skips 12 bits and reads a 5-bit level; a level above 7 has one more bit after it.
            for (int i = 0; i <= climit; ++i)
            {
                bits.skipBits(12);
                int level0 = bits.readBits(5);
                if (level0 > 7)
                {
                    bits.skipBit();
                }
            }
            int wbits = bits.readBits(4);
            int hbits = bits.readBits(4);
            // Each dimension field is one bit longer than its 4-bit count, so a count of 10 means
            // 11 bits are skipped.
            bits.skipBits(1 + wbits);
            bits.skipBits(1 + hbits);
            boolean frameIdp = bits.readBit();
            if (frameIdp)
            {
                bits.skipBits(7);
            }
            bits.skipBits(7);
            // This flag adds 2 skipped bits here and 3 more after the next group, so both places
            // must test it.
            boolean use128 = bits.readBit();
            if (use128)
            {
                bits.skipBits(2);
            }
            // Short-circuit evaluation means the second bit is read only when the first is clear,
            // so the number of bits consumed here is 1 or 2.
            boolean flagSet = bits.readBit() || (bits.readBits(1) > 0);
            // The extra bit is read only when flagSet is true, so this step consumes 0, 1 or 2
            // bits.
            if (flagSet && !bits.readBit())
            {
                bits.skipBits(1);
            }
            if (use128)
            {
                bits.skipBits(3);
            }
            bits.skipBits(3);
            boolean sewqsp = bits.readBit();
            boolean monochrome = false;
            if (sph == 2)
            {
                if (sewqsp)
                {
                    bits.skipBit();
                }
            }
            // When the 3-bit value is 1, no bit is read and monochrome stays false.
            if (sph != 1)
            {
                monochrome = bits.readBit();
            }

            // 彩色配置
            boolean csd = bits.readBit();
            // Without a colour description the result has only depth and codec string.
            if (!csd)
            {
                return new Av1ConfigReader(depth, -1, -1, -1, cds);
            }
            int op = bits.readBits(8);
            int tc = bits.readBits(8);
            int mc = bits.readBits(8);
            boolean fullRange;
            // A bit is read in every branch except the one where monochrome is clear, op is 1, tc
            // is 13 and mc is 0. In that case full range is true without reading, e.g. op 1, tc
            // 13, mc 0.
            if (monochrome || (op != 1))
            {
                fullRange = (bits.readBits(1) == 1);
            }
            else if (tc != 13)
            {
                fullRange = (bits.readBits(1) == 1);
            }
            else if (mc == 0)
            {
                fullRange = true;
            }
            else
            {
                fullRange = (bits.readBits(1) == 1);
            }
            // ExoPlayer's ColorInfo helpers map the ISO primaries and transfer codes to its own
            // constants.
            int cp = com.google.android.exoplayer2.video.ColorInfo.isoColorPrimariesToColorSpace(op);
            // The range is stored as 1 for full range and 2 otherwise.
            int cs = fullRange ? 1 : 2;
            int mp = com.google.android.exoplayer2.video.ColorInfo.isoTransferCharacteristicsToColorTransfer(tc);
            return new Av1ConfigReader(depth, cp, cs, mp, cds);
        }
        catch (RuntimeException e)
        {
            // Runtime failures such as reading past the array end are rethrown as the checked
            // zzat, so callers see one exception type.
            throw zzat.l(e, "Error parsing AV1 config");
        }
    }
    /**
     * Holds a byte[] for bit reading, a View for insets, a long[] for readLongValue, a ByteReader
     * for samples, or the codec string from parse.
     */
    public Object data;
    /**
     * Bit index within the current byte, 0 to 7, when reading bits. In the other roles it holds a
     * colour field, a right padding value, a wrap mask, or the last byte read as samples.
     */
    public int bitOffset;
    public int position;
    public int limit;
    public int offset;
    /**
     * Arguments land in limit, offset, position, bitOffset in that order. `parse` passes depth,
     * primaries, range, transfer and the codec string; `onApplyWindowInsets` reads them as height and
     * left, top, right padding.
     */
    public Av1ConfigReader(int sampleSize, int input, int output, int type, Object data)
    {
        this.limit = sampleSize;
        this.data = data;
        offset = input;
        this.position = output;
        this.bitOffset = type;
    }
    /**
     * The second argument is the start index, stored as both offset and position, and the third is
     * the exclusive end, stored in limit. checkInvariants therefore fails unless start is not past
     * end.
     */
    public Av1ConfigReader(byte[] data, int limit, int offset)
    {
        this.data = data;
        this.offset = limit;
        this.position = limit;
        this.limit = offset;
        this.bitOffset = 0;
        checkInvariants();
    }

    public void advanceBit()
    {
        // Once the eighth bit is used, position moves to the next byte, or two ahead when that
        // byte is an emulation prevention byte.
        bitOffset = bitOffset + 1;
        if (bitOffset == 8)
        {
            bitOffset = 0;
            boolean e = isEmulationPreventionByte(position + 1);
            position = position + ((true == e) ? 2 : 1);
        }
        checkInvariants();
    }

    public boolean readBit()
    {
        byte[] data = (byte[])this.data;
        // The mask picks bits most-significant first: bitOffset 0 tests 0x80 and bitOffset 7 tests
        // 0x01.
        int skip = 128 >> bitOffset;
        int out = data[position] & skip;
        advanceBit();
        return out != 0;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets)
    {
        View target = (View)this.data;
        // Padding is this listener's fixed values plus the system insets from the insets object,
        // so repeated dispatches do not accumulate.
        androidx.core.graphics.Insets values = insets.getInsets(519);
        int height = limit;
        // A negative limit, such as -1, leaves the view's height untouched and only padding
        // changes.
        if (height >= 0)
        {
            target.getLayoutParams().height = height + values.top;
            target.setLayoutParams(target.getLayoutParams());
        }
        // Bottom padding is kept as it is; only left, top and right get the stored values plus
        // insets.
        target.setPadding(offset + values.left, position + values.top, bitOffset + values.right,
                target.getPaddingBottom());
        return insets;
    }

    /**
     * Reads numBits bits, 1 to 32, most-significant first, as an unsigned value. For bitOffset 5
     * and numBits 6, bitOffset becomes 11. The loop takes the current byte shifted left by 3 and
     * moves on; the next byte shifted right by 5 supplies the top 3 bits. The mask keeps 6 bits,
     * giving the first byte's low 3 bits followed by the next byte's high 3.
     */
    public int readBits(int numBits)
    {
        byte[] data = (byte[])this.data;
        int returnValue = 0;
        bitOffset = bitOffset + numBits;
        // The test is > 8 and not >= 8, so a read ending exactly at a byte boundary takes that
        // byte in the tail step and then advances below.
        while (bitOffset > 8)
        {
            bitOffset = bitOffset - 8;
            int c = data[position];
            c = 0xFF & c;
            int op = c << bitOffset;
            returnValue |= op;
            boolean emul = isEmulationPreventionByte(position + 1);
            position = position + ((true == emul) ? 2 : 1);
        }
        int i1 = data[position];
        int i2 = 0xFF & i1;
        int i3 = 8 - bitOffset;
        i2 = i2 >> i3;
        returnValue |= i2;
        i1 = 32 - numBits;
        if (bitOffset == 8)
        {
            bitOffset = 0;
            boolean emul = isEmulationPreventionByte(position + 1);
            position = position + ((true == emul) ? 2 : 1);
        }
        // -1 >>> (32 - numBits) keeps the low numBits bits and drops the higher bits that earlier
        // bytes shifted in, e.g. 0x3F for 6 bits.
        i1 = -1 >>> i1;
        returnValue &= i1;
        checkInvariants();
        return returnValue;
    }

    /**
     * Takes the value at index limit of a long[] and decrements the count in position; limit
     * advances wrapped by masking with bitOffset. When the count is 0, it calls throwNoSuchElement and
     * returns 0.
     */
    public long readLongValue()
    {
        long[] data;
        long returnValue;
        if (position != 0)
        {
            data = (long[])this.data;
            returnValue = data[limit];
            // bitOffset works as an index mask, so wrapping is correct when it is one less than a
            // power-of-two array length, e.g. mask 7 turns index 8 into 0.
            limit = bitOffset & (limit + 1);
            --position;
        }
        else
        {
            IteratorUtils.throwNoSuchElement();
            returnValue = 0;
        }
        return returnValue;
    }

    public int readSignedExpGolomb()
    {
        int codeNum = readUnsignedExpGolomb();
        // Odd code numbers give positive values and even ones negative: 0→0, 1→1, 2→-1, 3→2, 4→-2.
        int sign = (codeNum % 2 == 0) ? -1 : 1;
        return sign * ((codeNum + 1) / 2);
    }

    /**
     * Counts zero bits up to the first one bit, then reads that many more bits. Bits 00101 give
     * two zeros and a suffix of 1, so (1 << 2) - 1 + 1 = 4.
     */
    public int readUnsignedExpGolomb()
    {
        int leadingZeros = 0;
        while (!readBit())
        {
            ++leadingZeros;
        }
        int remainingCodeNum = leadingZeros > 0 ? readBits(leadingZeros) : 0;
        return (1 << leadingZeros) - 1 + remainingCodeNum;
    }

    public void skipBits(int numBits)
    {
        int oldPosition = position;
        // Whole bytes and leftover bits are added separately. Skipping 20 bits from bitOffset 6
        // adds 2 bytes, then 4 bits makes bitOffset 10, which carries to one more byte with
        // bitOffset 2.
        int cb = numBits / 8;
        position = position + cb;
        int cbt = numBits - cb * 8;
        bitOffset = bitOffset + cbt;
        if (bitOffset > 7)
        {
            ++position;
            bitOffset = bitOffset - 8;
        }
        // Each emulation prevention byte crossed pushes position one byte further. Jumping i by 2
        // stops the bytes just after it from being taken as a new pattern.
        for (int i = oldPosition + 1; i <= position; ++i)
        {
            if (isEmulationPreventionByte(i))
            {
                ++position;
                i += 2;
            }
        }
        checkInvariants();
    }

    /**
     * Returns whether the byte at the given offset is an emulation prevention byte.
     *
     * @param offset The offset to check.
     *
     * @return True if the byte at the offset is an emulation prevention byte. False
     *     otherwise.
     */
    public boolean isEmulationPreventionByte(int offset)
    {
        // The two bytes before the candidate must lie at or after the start index, and the
        // candidate must be before limit, so no pattern is matched across the readable range.
        if (this.offset <= offset - 2)
        {
            if (offset < limit)
            {
                byte[] data = (byte[])this.data;
                if (data[offset] == 3)
                {
                    if (data[offset - 2] == 0)
                    {
                        if (data[offset - 1] == 0)
                        {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void checkInvariants()
    {
        // Position must be inside [0, limit), or exactly at limit with no partial byte used. Any
        // other state makes Assertions.checkState throw IllegalStateException.
        boolean checked = false;
        if (position >= 0)
        {
            if (position < limit)
            {
                checked = true;
            }
            else if (position == limit)
            {
                checked = (bitOffset == 0) ? true : false;
            }
        }
        com.google.android.exoplayer2.util.Assertions.checkState(checked);
    }

    /**
     * Repeats the arithmetic of skipBits on local copies, so it predicts the result without moving
     * the reader.
     */
    public boolean canReadBits(int numBits)
    {
        int tempPosition = position;
        int tempOffset = bitOffset;
        int cb = numBits / 8;
        tempPosition = tempPosition + cb;
        int cbt = numBits - cb * 8;
        tempOffset = tempOffset + cbt;
        if (tempOffset > 7)
        {
            ++tempPosition;
            tempOffset = tempOffset - 8;
        }
        for (int i = position + 1; i <= tempPosition; ++i)
        {
            // Stops the scan once the projected position has passed limit, since the answer is
            // already false.
            if (tempPosition > limit)
            {
                break;
            }
            if (isEmulationPreventionByte(i))
            {
                ++tempPosition;
                i += 2;
            }
        }
        return tempPosition < limit || tempPosition == limit && tempOffset == 0;
    }
    @Override
    public int size()
    {
        // In the sample role this is the sample count passed as the first constructor argument.
        return limit;
    }

    @Override
    public int index()
    {
        return -1;
    }

    @Override
    public int readSample()
    {
        ByteReader data = (ByteReader)this.data;
        // offset holds bits per sample: 8 or 16 read a whole byte or short, and any other value
        // reads 4-bit samples.
        if (offset == 8)
        {
            return data.readUnsignedByte();
        }
        else if (offset == 16)
        {
            return data.readUnsignedShort();
        }
        else
        {
            // position counts samples. An even count reads a fresh byte, keeps it in bitOffset and
            // returns its high nibble, and the next call returns the low nibble. Byte 0xAB gives
            // 0xA and then 0xB.
            if (position++ % 2 == 0)
            {
                return ((bitOffset = data.readUnsignedByte()) & 0x000000F0) >> 4;
            }
            else
            {
                return bitOffset & 0x0000000F;
            }
        }
    }

    /**
     * Leaves every field at zero or null, so data must be set before any method that casts it.
     */
    public Av1ConfigReader()
    {
    }
}
