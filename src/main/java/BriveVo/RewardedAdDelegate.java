/*
 * Fans rewarded-ad events (open, close, impression, reward earned, load and show failures,
 * reward-model and metadata changes, reconnect) out to up to eight optional listeners held in
 * AtomicReference slots. Each callback except onReconnected first checks parentDelegate and, when
 * it is set, hands the whole call to it and dispatches nothing locally. Locally, each slot is read
 * with get() and skipped when empty. Typed listeners are called directly, while the media, video
 * and playback slots get a Parcel from their proxy, sent through transact with a per-event code.
 * On close, the owner's AdShowState is also marked before any listener runs.
 */
package BriveVo;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener;

import java.util.concurrent.atomic.AtomicReference;

public final class RewardedAdDelegate implements OnAdMetadataChangedListener, RewardedShowListener, AdErrorListener2, AdEventCallback, AdImpressionListener, AdOpenListener, DelegateHolder, ConnectionStateListener {

    /**
     * Must be non-null whenever onAdClosed dispatches locally, since its product field is read
     * without a check; a null product only skips the show-state update.
     */
    public final LicenseHolder owner;

    /**
     * Each slot holds zero or one listener and is read with get() at dispatch time, so a listener
     * set or cleared from another thread takes effect on the next read. This one is cast to
     * OnAdMetadataChangedListener and used only by onAdMetadataChanged.
     */
    public final AtomicReference metadataListener = new AtomicReference();
    /**
     * Cast to AdErrorListener; used by onError and zzg.
     */
    public final AtomicReference adListener = new AtomicReference();
    /**
     * Cast to RewardedAdListener; used by onEvent, onAdClosed, onAdShowError, onAdOpened and
     * onReconnecting.
     */
    public final AtomicReference rewardedListener = new AtomicReference();
    /**
     * Cast to VideoListener and then VideoListenerProxy, so the stored object must be both; it is
     * driven only through transact codes: 1 zzg, 2 onAdOpened, 3 zze, 4 onAdClosed, 5 onEvent, 6
     * onAdImpression, 7 onError, 8 zzf.
     */
    public final AtomicReference videoListener = new AtomicReference();
    /**
     * Cast to MediaListenerProxy; only onEvent uses it, sending code 2.
     */
    public final AtomicReference mediaListener = new AtomicReference();
    /**
     * Cast to ServiceProxy3; only onEvent uses it, also with code 2 but with a different item
     * object from the media slot.
     */
    public final AtomicReference playbackListener = new AtomicReference();
    /**
     * Cast to zzdq; only onRewardChanged uses it.
     */
    public final AtomicReference serverListener = new AtomicReference();
    /**
     * Cast to AdCloseListener; only onAdClosed uses it, as the last listener it notifies.
     */
    public final AtomicReference lifecycleListener = new AtomicReference();

    // When set, every callback is forwarded to this delegate instead of the local listeners.
    public RewardedAdDelegate parentDelegate;

    /**
     * parentDelegate starts null, so callbacks dispatch to this instance's own slots until
     * setDelegate is called.
     */
    public RewardedAdDelegate(LicenseHolder owner) {
        this.parentDelegate = null;
        this.owner = owner;
    }

    @Override
    public final void setDelegate(DelegateHolder delegate) {
        // Any DelegateHolder other than a RewardedAdDelegate throws ClassCastException here; null
        // is accepted and restores local dispatch.
        this.parentDelegate = (RewardedAdDelegate) delegate;
    }

    /**
     * Reward-earned event, sent to four slots in a fixed order: rewarded, media, video, playback.
     * Example: a stub with type "coins" and amount 10 gives the rewarded and media slots fresh
     * RewardItemParcel("coins", 10) objects, while the video and playback slots receive the stub
     * itself.
     */
    @Override
    public final void onEvent(RewardItemStub rewardItem, String adEvent, String adData) {
        // amount and type are read before the parent check, so a null rewardItem throws
        // NullPointerException outside any try, even when the call would be forwarded.
        int amount = rewardItem.amount;
        String type = rewardItem.type;

        // With a parent, the event goes there and no local listener is touched; along a chain of
        // delegates, the first one without a parent does the dispatch.
        RewardedAdDelegate parent = this.parentDelegate;
        if (parent != null) {
            parent.onEvent(rewardItem, adEvent, adData);
            return;
        }

        Object rewardedListener = this.rewardedListener.get();
        if (rewardedListener != null) {
            // Each listener has its own try, so a RemoteException or NullPointerException from one
            // is logged and the later listeners still run; a ClassCastException from a wrongly
            // typed listener is not caught and ends the callback.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((RewardedAdListener) rewardedListener).onUserEarnedReward(new RewardItemParcel(type, amount));
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        Object mediaListener = this.mediaListener.get();
        if (mediaListener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy iInterface = (MediaListenerProxy) mediaListener;
                RewardItemParcel rewardItemParcel = new RewardItemParcel(type, amount);
                // A Parcel is read back in the order it was written, so the item, adEvent, adData
                // order here is what the receiver of code 2 sees.
                Parcel parcel = iInterface.obtainRequestParcel();
                ParcelUtils3.writeStrongInterface(parcel, rewardItemParcel);
                parcel.writeString(adEvent);
                parcel.writeString(adData);
                iInterface.transact(parcel, 2);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        Object videoListener = this.videoListener.get();
        if (videoListener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The video slot gets only the item, without the event strings, under code 5.
                RemoteProxy iInterface = (VideoListenerProxy) (VideoListener) videoListener;
                Parcel parcel = iInterface.obtainRequestParcel();
                ParcelUtils3.writeStrongInterface(parcel, rewardItem);
                iInterface.transact(parcel, 5);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        Object playbackListener = this.playbackListener.get();
        if (playbackListener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy iInterface = (ServiceProxy3) playbackListener;
                Parcel parcel = iInterface.obtainRequestParcel();
                // Same payload order as the media slot, but the original stub is written instead
                // of a new RewardItemParcel.
                ParcelUtils3.writeStrongInterface(parcel, rewardItem);
                parcel.writeString(adEvent);
                parcel.writeString(adData);
                iInterface.transact(parcel, 2);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Close runs in this order: mark the owner's show state, then notify the rewarded slot, the
     * video slot (code 4) and the lifecycle slot. With a parent, none of this happens here and the
     * parent's own owner is marked instead.
     */
    @Override
    public final void onAdClosed() {
        RewardedAdDelegate parent = this.parentDelegate;
        if (parent == null) {
            // A null product skips the state update, but the listeners are still notified.
            CacheStore product = this.owner.product;
            if (product != null) {
                // The product holder keeps the ad's show state as its target object.
                AdShowState alertDrawer = (AdShowState) product.target;

                // Locking the state object makes the status write and the refresh one step for any
                // other code that synchronizes on the same AdShowState.
                synchronized (alertDrawer) {
                    alertDrawer.status = 1;
                    alertDrawer.refresh();
                }
            }

            AtomicReference rewardedListener = this.rewardedListener;
            Object listener = rewardedListener.get();
            if (listener != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((RewardedAdListener) listener).zzf();
                } catch (RemoteException e) {
                    zzo.zzl("#007 Could not call remote method.", e);
                } catch (NullPointerException e) {
                    zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }

            Object listener2 = this.videoListener.get();
            if (listener2 != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    RemoteProxy iInterface = (VideoListenerProxy) (VideoListener) listener2;
                    Parcel parcel = iInterface.obtainRequestParcel();
                    iInterface.transact(parcel, 4);
                } catch (RemoteException e) {
                    zzo.zzl("#007 Could not call remote method.", e);
                } catch (NullPointerException e) {
                    zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }

            Object listener3 = this.lifecycleListener.get();
            if (listener3 != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((AdCloseListener) listener3).onClosed();
                } catch (RemoteException e) {
                    zzo.zzl("#007 Could not call remote method.", e);
                } catch (NullPointerException e) {
                    zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
        } else {
            parent.onAdClosed();
        }
    }

    /**
     * Only the server slot is notified, and the model object is passed on unchanged.
     */
    @Override
    public final void onRewardChanged(zzt rewardModel) {
        RewardedAdDelegate parent = this.parentDelegate;
        if (parent != null) {
            parent.onRewardChanged(rewardModel);
            return;
        }
        Object listener = this.serverListener.get();
        if (listener != null) {
            try {
                ((zzdq) listener).zze(rewardModel);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * The rewarded slot is read twice, once for the error object and once for its zza code, so a
     * listener swapped between the reads gets only the second call. A null error reaches
     * onAdFailedToShow as null; error.zza then throws NullPointerException inside the second try,
     * where it is caught and logged.
     */
    @Override
    public final void onAdShowError(com.google.android.gms.ads.internal.client.zze error) {
        RewardedAdDelegate parent = this.parentDelegate;
        if (parent != null) {
            parent.onAdShowError(error);
            return;
        }
        AtomicReference rewardedListener = this.rewardedListener;
        Object listener = rewardedListener.get();
        if (listener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((RewardedAdListener) listener).onAdFailedToShow(error);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object listener2 = rewardedListener.get();
        if (listener2 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((RewardedAdListener) listener2).onAdFailedToShowWithCode(error.zza);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Opening notifies the rewarded slot's zze, then the video slot with code 2, then the rewarded
     * slot's zzj, reading the rewarded slot again for that last call.
     */
    @Override
    public final void onAdOpened() {
        RewardedAdDelegate parent = this.parentDelegate;
        if (parent != null) {
            parent.onAdOpened();
            return;
        }
        AtomicReference rewardedListener = this.rewardedListener;
        Object listener = rewardedListener.get();
        if (listener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((RewardedAdListener) listener).zze();
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object listener2 = this.videoListener.get();
        if (listener2 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy iInterface = (VideoListenerProxy) (VideoListener) listener2;
                Parcel parcel = iInterface.obtainRequestParcel();
                iInterface.transact(parcel, 2);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object listener3 = rewardedListener.get();
        if (listener3 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((RewardedAdListener) listener3).zzj();
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Load-failure order: the ad listener's onAdFailedToLoad, then its zzf with the error code,
     * then the video slot with code 7.
     */
    @Override
    public final void onError(com.google.android.gms.ads.internal.client.zze error) {
        RewardedAdDelegate parent = this.parentDelegate;
        if (parent != null) {
            parent.onError(error);
            return;
        }
        // error.zza is read once, outside any try, so a null error throws NullPointerException
        // before any listener runs; the same int goes to zzf and is written into the video parcel.
        int amount = error.zza;
        AtomicReference adListener = this.adListener;
        Object listener = adListener.get();
        if (listener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((AdErrorListener) listener).onAdFailedToLoad(error);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object listener2 = adListener.get();
        if (listener2 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((AdErrorListener) listener2).zzf(amount);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object listener3 = this.videoListener.get();
        if (listener3 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy iInterface = (VideoListenerProxy) (VideoListener) listener3;
                Parcel parcel = iInterface.obtainRequestParcel();
                parcel.writeInt(amount);
                iInterface.transact(parcel, 7);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Only the video slot hears of an impression, via code 6.
     */
    @Override
    public final void onAdImpression() {
        RewardedAdDelegate parent = this.parentDelegate;
        if (parent != null) {
            parent.onAdImpression();
            return;
        }
        Object listener3 = this.videoListener.get();
        if (listener3 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy iInterface = (VideoListenerProxy) (VideoListener) listener3;
                Parcel parcel = iInterface.obtainRequestParcel();
                iInterface.transact(parcel, 6);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Only the rewarded slot is told, through zzk.
     */
    @Override
    public final void onReconnecting() {
        RewardedAdDelegate parent = this.parentDelegate;
        if (parent != null) {
            parent.onReconnecting();
            return;
        }
        Object listener = this.rewardedListener.get();
        if (listener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((RewardedAdListener) listener).zzk();
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Does nothing, and unlike the other callbacks it is not forwarded to parentDelegate.
     */
    @Override
    public final void onReconnected() {
    }

    /**
     * Same forward-or-dispatch pattern; only the metadata slot is notified.
     */
    @Override
    public final void onAdMetadataChanged() {

        RewardedAdDelegate parent = this.parentDelegate;
        if (parent != null) {
            parent.onAdMetadataChanged();
            return;
        }
        Object listener = this.metadataListener.get();
        if (listener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((OnAdMetadataChangedListener) listener).onAdMetadataChanged();
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * AdEventCallback's load and failure callbacks take no arguments, like the zze/zzf pair
     * below; they are mapped in that order (chosen: the two can't be told apart by type).
     */
    @Override
    public final void onAdLoaded() {
        // Goes through zze, so parent forwarding still applies.
        zze();
    }

    @Override
    public final void onAdFailed() {
        // Goes through zzf, so it is likewise forwarded when a parent is set.
        zzf();
    }

    /**
     * Notifies only the video slot, with code 3.
     */
    @Override
    public final void zze() {
        RewardedAdDelegate parent = this.parentDelegate;
        if (parent != null) {
            parent.zze();
            return;
        }
        Object listener2 = this.videoListener.get();
        if (listener2 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy iInterface = (VideoListenerProxy) (VideoListener) listener2;
                Parcel parcel = iInterface.obtainRequestParcel();
                iInterface.transact(parcel, 3);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Notifies only the video slot, with code 8.
     */
    @Override
    public final void zzf() {
        RewardedAdDelegate parent = this.parentDelegate;
        if (parent != null) {
            parent.zzf();
            return;
        }
        Object listener2 = this.videoListener.get();
        if (listener2 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy iInterface = (VideoListenerProxy) (VideoListener) listener2;
                Parcel parcel = iInterface.obtainRequestParcel();
                iInterface.transact(parcel, 8);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Calls the ad listener's zze, then sends code 1 to the video slot; each call has its own try,
     * so a logged failure in the first still lets the second run.
     */
    @Override
    public final void zzg() {
        RewardedAdDelegate parent = this.parentDelegate;
        if (parent != null) {
            parent.zzg();
            return;
        }
        Object listener = this.adListener.get();
        if (listener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((AdErrorListener) listener).zze();
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object listener2 = this.videoListener.get();
        if (listener2 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteProxy iInterface = (VideoListenerProxy) (VideoListener) listener2;
                Parcel parcel = iInterface.obtainRequestParcel();
                iInterface.transact(parcel, 1);
            } catch (RemoteException e) {
                zzo.zzl("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                zzo.zzj("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

}
