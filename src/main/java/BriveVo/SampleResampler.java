/*
 * Changes the speed of interleaved audio frames held in the sink's input array, then optionally
 * converts the result to another frame rate. process works in two stages. While at least
 * overlapChunk frames are buffered, it takes blocks whose length the sink searches between
 * smallChunk and largeChunk, and shortens or lengthens the stream block by block to reach speed =
 * ratio / targetRate, carrying rounding error in residual. A second stage scales by rateFactor *
 * targetRate using an integer interpolator/decimator cycle, keeping leftover frames in the temp
 * array. Counts are in frames, and array offsets are frames times channels.
 */
package BriveVo;

public final class SampleResampler {
    public final int inputSize;
    public final int channels;
    public final float ratio;
    public final float targetRate;
    public final float rateFactor;
    public final int smallChunk;
    public final int largeChunk;
    public final int overlapChunk;
    public final BufferSink sink;
    /**
     * Fraction lost when a frame count was rounded, added into the next block's count so the
     * long-run speed stays exact.
     */
    public double residual;
    public int outputCount;
    /**
     * Frames still to copy unchanged before the next block is processed.
     */
    public int pendingSkip;
    public int bufferedInput;
    /**
     * Frames waiting in the temp array for the rate stage.
     */
    public int tailCount;
    /**
     * phaseIndex and phaseCount count input and output frames within the current
     * interpolator/decimator cycle.
     */
    public int phaseIndex;
    public int phaseCount;
    /**
     * Block length found in the previous step; it is used instead of the new length when the sink
     * reports isPrimed.
     */
    public int lastChunk;

    public SampleResampler(int inputSize, int channels, float ratio, float targetRate, int outputRate, boolean passthrough) {
        this.inputSize = inputSize;
        this.channels = channels;
        this.ratio = ratio;
        this.targetRate = targetRate;
        this.rateFactor = (float)inputSize / (float)outputRate;
        // Example at inputSize 44100: smallChunk is 110, largeChunk is 678 and overlapChunk is
        // 1356, the fewest buffered frames one step of process needs.
        this.smallChunk = inputSize / 400;
        this.largeChunk = inputSize / 65;
        this.overlapChunk = largeChunk + largeChunk;
        // passthrough selects which sink implementation supplies the arrays and the block
        // operations.
        this.sink = passthrough ? new PassthroughBufferSink(this) : new ResamplingBufferSink(this);
    }

    public final void process() {
        float ratio = this.ratio;
        float targetRate = this.targetRate;
        double speed = ratio / targetRate;
        int initOutputCount = this.outputCount;
        int inputSize = this.inputSize;
        int channels = this.channels;
        BufferSink sink = this.sink;

        // A speed within about 0.00001 of 1 is treated as exactly 1, and the input is copied
        // straight through.
        if (speed > 1.0000100135803223d || speed < 0.9999899864196777d) {
            int buffered = bufferedInput;
            if (buffered >= overlapChunk) {
                int inputPos = 0;
                do {
                    if (pendingSkip > 0) {
                        int skipCount = Math.min(overlapChunk, pendingSkip);
                        copyFrames(inputPos, skipCount);
                        pendingSkip -= skipCount;
                        inputPos += skipCount;
                    } else {
                        int resampledCount;
                        // Decimation step for the coarse search: 44100 gives 11, so the range 110
                        // to 678 is searched as 10 to 61. Any inputSize up to 4000 is searched at
                        // full resolution.
                        if (inputSize > 4000) {
                            resampledCount = inputSize / 4000;
                        } else {
                            resampledCount = 1;
                        }

                        int midBound = largeChunk;
                        int startBound = smallChunk;
                        int actualStride;

                        int inBlockCount;
                        if (channels == 1 && resampledCount == 1) {
                            actualStride = 1;
                            inBlockCount = sink.resampleRange(inputPos, startBound, midBound);
                        } else {
                            actualStride = channels;
                            // Coarse search on a decimated signal, then refine around the result
                            sink.setStride(inputPos, resampledCount);
                            inBlockCount = sink.resampleChunk(startBound / resampledCount, midBound / resampledCount);
                            if (resampledCount != 1) {
                                // The fine search covers four decimated steps on either side of
                                // the coarse result, clipped to the full range. Example with step
                                // 11 and coarse result 30: 330 - 44 = 286 to 330 + 44 = 374.
                                int tightStart = Math.max(inBlockCount * resampledCount - resampledCount * 4, startBound);
                                int tightEnd = Math.min(resampledCount * 4 + inBlockCount * resampledCount, midBound);
                                if (actualStride == 1) {
                                    inBlockCount = sink.resampleRange(inputPos, tightStart, tightEnd);
                                } else {
                                    sink.setStride(inputPos, 1);
                                    inBlockCount = sink.resampleChunk(tightStart, tightEnd);
                                }
                            }
                        }

                        int keptFrames;
                        if (sink.isPrimed()) {
                            keptFrames = lastChunk;
                        } else {
                            keptFrames = inBlockCount;
                        }

                        int blockEnd = inputPos + keptFrames;
                        sink.advance();
                        lastChunk = inBlockCount;
                        double accum = residual;
                        // Speeding up. At speed 2 or more, outCount = keptFrames / (speed - 1):
                        // speed 3 with 200 frames gives 100 output for 300 input. Below 2 the
                        // block is kept and pendingSkip frames are copied next: speed 1.5 gives
                        // pendingSkip 200, so 600 in for 400 out.
                        if (speed > 1.0d) {
                            double denom = speed - 1.0d;
                            int outCount;
                            if (speed >= 2.0d) {
                                double adj = ((double)keptFrames / denom + accum);
                                outCount = (int)Math.round(adj);
                                residual = adj - (double)outCount;
                            } else {
                                double adj = ((2.0d - speed) * (double)keptFrames / denom + accum);
                                pendingSkip = (int)Math.round(adj);
                                residual = adj - (double)pendingSkip;
                                outCount = keptFrames;
                            }

                            sink.reserve(outCount);
                            sink.emit(outCount, actualStride, outputCount, inputPos, blockEnd);
                            outputCount += outCount;
                            inputPos += outCount + keptFrames;
                        } else {
                            // Slowing down. Below 0.5, adjust = keptFrames * speed / (1 - speed):
                            // speed 0.25 with 200 frames gives 66.67, rounded to 67 with residual
                            // -0.33, so 67 input frames yield 267 output frames. From 0.5 upward
                            // pendingSkip follows instead: speed 0.75 gives 400, so 600 in for 800
                            // out.
                            double denom = 1.0d - speed;
                            int adjust;
                            if (speed < 0.5d) {
                                double adj = (double)keptFrames * speed / denom + accum;
                                adjust = (int)Math.round(adj);
                                residual = adj - (double)adjust;
                            } else {
                                double adj = ((speed + speed + -1.0d) * (double)keptFrames / denom + accum);
                                pendingSkip = (int)Math.round(adj);
                                residual = adj - (double)pendingSkip;
                                adjust = keptFrames;
                            }

                            int outCount = keptFrames + adjust;
                            sink.reserve(outCount);
                            // The kept block is copied unchanged first, and emit then writes
                            // adjust further frames after it.
                            System.arraycopy(sink.inputArray(), inputPos * actualStride, sink.outputArray(), outputCount * actualStride, keptFrames * actualStride);
                            sink.emit(adjust, actualStride, outputCount + keptFrames, blockEnd, inputPos);
                            outputCount += outCount;
                            inputPos += adjust;
                        }
                    }
                } while (inputPos + overlapChunk <= buffered);

                // Unconsumed frames move to the front of the input array, so the next call
                // continues from them.
                int copyCount = bufferedInput - inputPos;
                System.arraycopy(sink.inputArray(), inputPos * channels, sink.inputArray(), 0, copyCount * channels);
                bufferedInput = copyCount;
            }
        } else {
            // Speed is effectively 1: pass the input straight through
            copyFrames(0, bufferedInput);
            bufferedInput = 0;
        }

        // Runs only when the combined factor differs from 1 and this call produced output.
        // Example: inputSize 48000, outputRate 48000 and targetRate 2 give adjustedRate 2,
        // decimator 24000 and interpolator 48000, which halving reduces to 375 and 750.
        float adjustedRate = rateFactor * targetRate;
        if (adjustedRate != 1.0f && outputCount != initOutputCount) {
            long decimator = (long)((float)inputSize / adjustedRate);
            long interpolator = (long)inputSize;

            // Reduce the rate fraction by common factors of two
            while (decimator != 0L && interpolator != 0L && decimator % 2L == 0L && interpolator % 2L == 0L) {
                decimator /= 2L;
                interpolator /= 2L;
            }

            // New output moves from the output array to the end of the temp array, and outputCount
            // is rewound so the converted frames overwrite it.
            int copyFrames = outputCount - initOutputCount;
            sink.reserveTemp(copyFrames);
            System.arraycopy(sink.outputArray(), initOutputCount * channels, sink.tempArray(), tailCount * channels, copyFrames * channels);
            outputCount = initOutputCount;
            tailCount = tailCount + copyFrames;

            // The last temp frame is not stepped over; it is moved to the front of the temp array
            // below for the next call.
            int myIsEqual = tailCount - 1;
            for (int i = 0; i < myIsEqual; ++i) {
                // Output frames are added while the output count lags the input position scaled by
                // decimator / interpolator. With 375 and 750, one frame is added for every two
                // input frames.
                while ((long)(phaseIndex + 1) * decimator > (long)phaseCount * interpolator) {
                    sink.reserve(1);
                    sink.reportTiming(i, interpolator, decimator);
                    ++phaseCount;
                    ++outputCount;
                }
                ++phaseIndex;
                // After interpolator input frames a cycle ends: both counters restart, and
                // setPhaseAligned receives whether the cycle produced exactly decimator frames.
                if ((long)phaseIndex == interpolator) {
                    phaseIndex = 0;
                    UnsafeCompareAndSet.setPhaseAligned(phaseCount == decimator);
                    phaseCount = 0;
                }
            }

            if (myIsEqual != 0) {
                System.arraycopy(sink.tempArray(), myIsEqual * channels, sink.tempArray(), 0, (tailCount - myIsEqual) * channels);
                tailCount -= myIsEqual;
            }
        }
    }

    /**
     * Copies count frames starting at input frame index onto the end of the output, calling
     * reserve first so the output has room.
     */
    public final void copyFrames(int index, int count) {
        BufferSink s = sink;
        s.reserve(count);
        System.arraycopy(s.inputArray(), index * channels, s.outputArray(), outputCount * channels, count * channels);
        outputCount += count;
    }
}
