/*
 * Combines several child sources into one source that exposes the first child's timeline and media
 * item; all children must report the same number of periods. Each child is prepared under its
 * array index, and onChildSourceInfoRefreshed checks period counts and publishes child 0's
 * timeline once no child is pending. createPeriod builds one period per child for the same period
 * index and records it in childEvents, where releasePeriod and
 * getMediaPeriodIdForChildMediaPeriodId find it again. A count mismatch is held in pendingError
 * and thrown by maybeThrowSourceInfoRefreshError until resetState clears it.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzyd;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class MergingMediaSource extends CompositePeriodSource {
    public static final MediaDescriptor EMPTY_TIMELINE;

    static {
        // These constants are read but their values are not used.
        ImmutableMapping emptyMapping = EmptyMappings.EMPTY;
        ImmutableSequence emptySequence = ImmutableSequence.EMPTY;
        List list = Collections.EMPTY_LIST;
        MediaRequestInfo requestInfo = MediaRequestInfo.EMPTY;
        EMPTY_TIMELINE = new MediaDescriptor(
                "MergingMediaSource",
                new ClippingSettings(),
                null,
                new LiveSettings(),
                DescriptorMetadata.EMPTY);
    }

    public final PeriodSource[] children;
    /**
     * One list per child, in children order, of PeriodAndId records from createPeriod that
     * releasePeriod has not yet removed.
     */
    public final ArrayList childEvents;
    public final SourceTimeline[] childTimelines;
    public final ArrayList pendingChildren;
    /**
     * -1 until the first child timeline fixes the count every other child must match.
     */
    public int periodCount;
    public zzyd pendingError;
    /**
     * Indexed [period][child] and subtracted from each child's start position; it has zero rows
     * until the first accepted timeline allocates it zero-filled.
     */
    public long[][] childOffsets;

    public MergingMediaSource(LoaderFactory playbackNotifier, PeriodSource... sources) {
        this.children = sources;
        this.pendingChildren = new ArrayList(Arrays.asList(sources));
        this.periodCount = -1;
        this.childEvents = new ArrayList(sources.length);
        int i = 0;
        while (i < sources.length) {
            this.childEvents.add(new ArrayList());
            i++;
        }
        this.childTimelines = new SourceTimeline[sources.length];
        this.childOffsets = new long[0][];
        new HashMap();
        Checks.checkCondition(new ClippedPeriodMultimap(0).isEmpty());
    }

    /**
     * For each child, unwraps its period when offsetWrapped marks an OffsetPeriod, drops the first
     * childEvents record holding that period, then releases the unwrapped period on the child.
     */
    @Override
    public final void releasePeriod(SourcePeriod mediaPeriod) {
        MergedPeriod mergingPeriod = (MergedPeriod) mediaPeriod;
        int i = 0;
        while (true) {
            PeriodSource[] mediaSourceArr = this.children;
            if (i >= mediaSourceArr.length) {
                return;
            }
            List events = (List) this.childEvents.get(i);
            boolean[] offsetFlags = mergingPeriod.offsetWrapped;
            SourcePeriod[] mediaPeriodArr = mergingPeriod.periods;
            SourcePeriod childPeriod = offsetFlags[i] ? ((OffsetPeriod) mediaPeriodArr[i]).wrappedPeriod : mediaPeriodArr[i];
            int i2 = 0;
            while (true) {
                if (i2 >= events.size()) {
                    break;
                } else if (((PeriodAndId) events.get(i2)).mediaPeriod.equals(childPeriod)) {
                    events.remove(i2);
                    break;
                } else {
                    i2++;
                }
            }
            mediaSourceArr[i].releasePeriod(mergingPeriod.offsetWrapped[i] ? ((OffsetPeriod) mergingPeriod.periods[i]).wrappedPeriod : mergingPeriod.periods[i]);
            i++;
        }
    }

    @Override
    public final MediaDescriptor getMediaItem() {
        PeriodSource[] mediaSourceArr = this.children;
        if (mediaSourceArr.length > 0) {
            return mediaSourceArr[0].getMediaItem();
        }
        return EMPTY_TIMELINE;
    }

    @Override
    public final SourcePeriod createPeriod(PeriodId id, SampleAllocator loadErrorHandlingPolicy, long startPositionUs) {
        int length = this.children.length;
        SourcePeriod[] periods = new SourcePeriod[length];
        SourceTimeline[] timelines = this.childTimelines;
        // The index found in child 0's timeline is mapped to each child's own period uid; a child
        // timeline not yet stored here throws NullPointerException.
        int periodIndex = timelines[0].getIndexOfPeriod(id.periodUid);
        for (int i = 0; i < length; i++) {
            PeriodId idForChild = id.copyWithPeriodUid(timelines[i].getUidOfPeriod(periodIndex));
            // Example: startPositionUs 5,000,000 minus a child offset of 1,000,000 starts that
            // child's period at 4,000,000.
            periods[i] = this.children[i].createPeriod(idForChild, loadErrorHandlingPolicy, startPositionUs - this.childOffsets[periodIndex][i]);
            ((List) this.childEvents.get(i)).add(new PeriodAndId(idForChild, periods[i]));
        }
        return new MergedPeriod(this.childOffsets[periodIndex], periods);
    }

    @Override
    public final void prepareSourceInternal(TransferObserver mediaTransferListener) {
        this.eventHandler = HandlerUtil.createHandlerForCurrentLooper();
        int i = 0;
        while (true) {
            PeriodSource[] mediaSourceArr = this.children;
            if (i < mediaSourceArr.length) {
                prepareChildSource(i, mediaSourceArr[i]);
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        try {
            zzyd illegalMergeException = this.pendingError;
            if (illegalMergeException != null) {
                throw illegalMergeException;
            }
            super.maybeThrowSourceInfoRefreshError();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onChildSourceInfoRefreshed(Object id, PeriodSource mediaSource, SourceTimeline timeline) {
        Integer num = (Integer) id;
        if (this.pendingError == null) {
            int i = this.periodCount;
            if (i == -1) {
                i = timeline.getPeriodCount();
                this.periodCount = i;
            } else if (timeline.getPeriodCount() != i) {
                this.pendingError = new zzyd();
                return;
            }
            if (this.childOffsets.length == 0) {
                this.childOffsets = (long[][]) Array.newInstance(long.class, new int[]{i, this.childTimelines.length});
            }
            ArrayList arrayList = this.pendingChildren;
            // Removing an absent child does nothing, so once none are pending, any matching repeat
            // report republishes child 0's timeline.
            arrayList.remove(mediaSource);
            this.childTimelines[num.intValue()] = timeline;
            if (arrayList.isEmpty()) {
                refreshSourceInfo(this.childTimelines[0]);
            }
        }
    }

    @Override
    public final void releaseSourceInternal(MediaDescriptor mediaItem) {
        this.children[0].releaseSourceInternal(mediaItem);
    }

    @Override
    public final void resetState() {
        super.resetState();
        Arrays.fill(this.childTimelines, null);
        this.periodCount = -1;
        this.pendingError = null;
        ArrayList arrayList = this.pendingChildren;
        arrayList.clear();
        Collections.addAll(arrayList, this.children);
    }

    @Override
    public final PeriodId getMediaPeriodIdForChildMediaPeriodId(Object id, PeriodId childMediaPeriodId) {
        // Returns the id at the same position in child 0's list as the matching record in this
        // child's list, which relies on createPeriod appending to every list in step; null if none
        // matches.
        int intValue = ((Integer) id).intValue();
        List events = (List) this.childEvents.get(intValue);
        for (int i = 0; i < events.size(); i++) {
            if (((PeriodAndId) events.get(i)).mediaPeriodId.equals(childMediaPeriodId)) {
                return ((PeriodAndId) ((List) this.childEvents.get(0)).get(i)).mediaPeriodId;
            }
        }
        return null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the throwable leaves unwrapped; the return
        // type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
