/*
 * Combines six flags with a source object in two roles. As a retrofit call adapter, it turns a
 * call into an RxJava type chosen by the flags. As an alert status, it reads the source as a
 * ChineseDate to derive a level, warning lines and a summary message in Chinese. The status
 * methods check alertEnabled, the source's special day, notifyEnabled and showPopup, and
 * isUnavailable.
 */
package BriveVo;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class EarthquakeAlert implements TypedValueFactory {
    public final boolean alertEnabled;
    public final boolean notifyEnabled;
    public final boolean showPopup;
    public final boolean sirenEnabled;
    public final boolean silentMode;
    public final boolean popupEnabled;
    public final Object source;

    public EarthquakeAlert(Object obj, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6) {
        this.source = obj;
        this.alertEnabled = z;
        this.notifyEnabled = z2;
        this.showPopup = z3;
        this.sirenEnabled = z4;
        this.silentMode = z5;
        this.popupEnabled = z6;
    }

    /**
     * True when either the source's month or its day equals 2.
     */
    public final boolean isUnavailable() {
        ChineseDate chineseDate = (ChineseDate) this.source;
        if (chineseDate.month != 2 && chineseDate.day != 2) {
            return false;
        }
        return true;
    }

    public final boolean isMuted() {
        // Counts as muted whenever the month is 2, whatever silentMode says.
        return ((ChineseDate) this.source).month == 2 || this.silentMode;
    }

    @Override // TypedValueFactory
    public final Object build(retrofit2.Call value) {
        // As retrofit's RxJava 2 call adapter: the call runs synchronously (a clone per
        // subscription) and yields the Response, or a Result, or the body of a successful one.
        io.reactivex.Observable wrapper;
        io.reactivex.Observable innerWrapper = io.reactivex.Observable.fromCallable(() -> value.clone().execute());
        boolean z = this.alertEnabled;
        if (z) {
            wrapper = innerWrapper.map(response -> retrofit2.adapter.rxjava2.Result.response((retrofit2.Response) response)).onErrorReturn(error -> retrofit2.adapter.rxjava2.Result.error((Throwable) error));
        } else {
            wrapper = this.notifyEnabled ? innerWrapper.map(response -> { if (((retrofit2.Response) response).isSuccessful()) return ((retrofit2.Response) response).body(); throw new retrofit2.HttpException((retrofit2.Response) response); }) : innerWrapper;
        }
        // The first set flag among showPopup, sirenEnabled, silentMode and popupEnabled picks the
        // result type: a Flowable keeping the latest item, a Single, a Maybe or a Completable.
        // With none set, the plain Observable is returned.
        if (this.showPopup) {
            return wrapper.toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        }
        if (this.sirenEnabled) {
            return wrapper.singleOrError();
        }
        if (this.silentMode) {
            return wrapper.singleElement();
        }
        if (!this.popupEnabled) {
            return wrapper;
        }
        return wrapper.ignoreElements();
    }

    /**
     * Level 4 needs alertEnabled and notifyEnabled, no special day and isUnavailable false. For
     * example, alertEnabled true with notifyEnabled false gives 3 even when showPopup is true.
     */
    public final int getAlertLevel() {
        if (!this.alertEnabled) {
            return 1;
        }
        if (((ChineseDate) this.source).hasSpecialDay()) {
            return 2;
        }
        boolean z = this.notifyEnabled;
        if (!z && !this.showPopup) {
            return 3;
        }
        if (isUnavailable() || !z) {
            return 3;
        }
        return 4;
    }

    /**
     * A special day yields that single warning. Otherwise up to two warnings are added, and the
     * list is empty when neither condition below holds.
     */
    public final ArrayList getWarnings() {
        ArrayList arrayList = new ArrayList();
        if (((ChineseDate) this.source).hasSpecialDay()) {
            arrayList.add("⚠ 現在收不到地震速報");
            return arrayList;
        }
        if (!this.alertEnabled || isUnavailable() || (!this.notifyEnabled && !this.showPopup)) {
            arrayList.add("⚠ 地震速報已關閉");
        }
        if (!this.sirenEnabled || isMuted()) {
            arrayList.add("⚠ 地震報告已關閉");
            return arrayList;
        }
        return arrayList;
    }

    @Override // TypedValueFactory
    public final Type getType() {
        return (Type) this.source;
    }

    public final String getMessage() {
        ChineseDate chineseDate = (ChineseDate) this.source;
        if (!this.alertEnabled) {
            return "你把地震速報關掉了";
        }
        if (chineseDate.hasSpecialDay()) {
            return "現在收不到地震速報";
        }
        boolean z = this.notifyEnabled;
        if (!z && !this.showPopup) {
            return "地震來的時候不會有任何提示";
        }
        if (isUnavailable()) {
            // When unavailable, the message saying the screen still pops up needs both
            // notifyEnabled and the date's leap flag.
            if (!z || !chineseDate.leap) {
                return "地震來的時候不會有任何提示";
            }
            return "不會有通知也不會出聲，但畫面還是會跳出來";
        }
        if (!z) {
            return "只有通知列會提醒，看不到還有幾秒";
        }
        return "可以收到地震速報";
    }
}
