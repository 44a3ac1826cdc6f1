/*
 * Serves two uses. The component constructors seed a set of provided interfaces plus empty
 * dependency and event sets; addDependency and setInstantiationType fill them, and build copies
 * the sets into an IIIIlIllll once a factory is present. The seven-argument constructor stores
 * OMID session parameters for zza. zza validates the name and version, resolves the owners and
 * creative type, and creates a session only after OM SDK activation, otherwise logging or failing
 * and returning null. Only the methods matching the chosen constructor work, because the shared
 * fields are cast to that role's types.
 */
package BriveVo;

import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

/**
 * Depending on the constructor used, holds either a component definition under construction
 * or the parameters of an OMID JavaScript session; each field serves one role or the other.
 */
public final class OmidSessionBuilder implements lIIllllIIllI {
    public String name;
    public final Serializable interfacesOrVersion;
    public final Serializable dependenciesOrVideoOwner;
    public int instantiationOrCreativeType;
    public int typeOrImpressionType;
    public final Object eventsOrWebView;
    public Object factoryOrReferenceData;

    public OmidSessionBuilder(String str, String str2, String str3, int i, WebView webView, String str4, int i2) {
        this.name = str;
        this.interfacesOrVersion = str2;
        this.dependenciesOrVideoOwner = str3;
        this.instantiationOrCreativeType = i;
        this.eventsOrWebView = webView;
        this.factoryOrReferenceData = str4;
        this.typeOrImpressionType = i2;
    }

    public final IIIIlIllll build() {
        // Without a factory, build reports the missing property through failIllegalState instead
        // of constructing.
        if (this.factoryOrReferenceData != null) {
            // The interface and dependency sets are copied into new HashSets, so later changes to
            // this builder do not reach the built object; the events set is passed as is.
            return new IIIIlIllll(this.name, new HashSet((HashSet) this.interfacesOrVersion), new HashSet((HashSet) this.dependenciesOrVideoOwner), this.instantiationOrCreativeType, this.typeOrImpressionType, (IIIIllllIl) this.factoryOrReferenceData, (HashSet) this.eventsOrWebView);
        }
        MultiTypeHandler.failIllegalState("Missing required property: factory.");
        return null;
    }

    public final void setInstantiationType(int i) {
        // 0 means unset, so the type can be set only while it is still 0, and any second call
        // after a nonzero value fails.
        boolean z = this.instantiationOrCreativeType == 0;
        if (z) {
            this.instantiationOrCreativeType = i;
        } else {
            MultiTypeHandler.failIllegalState("Instantiation type has already been set.");
        }
    }

    public final void addDependency(ComponentDep componentDep) {
        lIllIIIIIll requiredInterface = componentDep.requiredInterface;
        // A dependency on an interface this component itself provides is rejected, so a component
        // cannot depend on itself.
        if (!((HashSet) this.interfacesOrVersion).contains(requiredInterface)) {
            ((HashSet) this.dependenciesOrVideoOwner).add(componentDep);
            return;
        }
        MultiTypeHandler.failIllegalArgument("Components are not allowed to depend on interfaces they themselves provide.");
    }

    public OmidSessionBuilder(lIllIIIIIll anInterface, lIllIIIIIll... additionalInterfaces) {
        this.name = null;
        this.interfacesOrVersion = new HashSet();
        this.dependenciesOrVideoOwner = new HashSet();
        this.instantiationOrCreativeType = 0;
        this.typeOrImpressionType = 0;
        this.eventsOrWebView = new HashSet();
        ((HashSet) this.interfacesOrVersion).add(anInterface);
        for (lIllIIIIIll additionalInterface : additionalInterfaces) {
            AppUtil.requireNonNull(additionalInterface, "Null interface");
        }
        // All extra interfaces are null-checked before any of them is added.
        Collections.addAll((HashSet) this.interfacesOrVersion, additionalInterfaces);
    }

    public OmidSessionBuilder(Class cls, Class... clsArr) {
        this.name = null;
        this.interfacesOrVersion = new HashSet();
        this.dependenciesOrVideoOwner = new HashSet();
        this.instantiationOrCreativeType = 0;
        this.typeOrImpressionType = 0;
        this.eventsOrWebView = new HashSet();
        ((HashSet) this.interfacesOrVersion).add(lIllIIIIIll.l(cls));
        // Here each class is null-checked and added in the same pass.
        for (Class cls2 : clsArr) {
            AppUtil.requireNonNull(cls2, "Null interface");
            ((HashSet) this.interfacesOrVersion).add(lIllIIIIIll.l(cls2));
        }
    }

    @Override
    public final Object zza() {
        String str2 = this.name;
        String str3 = (String) this.interfacesOrVersion;
        String str4 = (String) this.dependenciesOrVideoOwner;
        int i = this.instantiationOrCreativeType;
        WebView webView = (WebView) this.eventsOrWebView;
        String str5 = (String) this.factoryOrReferenceData;
        int i2 = this.typeOrImpressionType;
        if (TextUtils.isEmpty(str2)) {
            MultiTypeHandler.failIllegalArgument("Name is null or empty");
        } else if (TextUtils.isEmpty(str3)) {
            MultiTypeHandler.failIllegalArgument("Version is null or empty");
        } else {
            lIIlIlIlIlII partner = new lIIlIlIlIlII(str2, 4, str3);
            // The impression owner is fixed to "javascript", while the video events owner comes
            // from the stored string.
            lIllIIllllIl impressionOwner = IIllIlIIlIIl.Ill("javascript");
            lIllIIllllIl videoEventsOwner = IIllIlIIlIIl.Ill(str4);
            lIllIIlllIIl creativeType = IIllIlIIlIIl.lIl(IIllIIIIlIIl.III(i));
            // An unparsable impression owner or creative type is logged and yields null, as is a
            // video creative whose video events owner resolves to NONE.
            if (impressionOwner == lIllIIllllIl.NONE) {
                int i3 = zze.zza;
                zzo.zzi("Omid js session error; Unable to parse impression owner: javascript");
            } else if (creativeType == null) {
                String creativeTypeName = IIllIIIIlIIl.IIIIl(i);
                int i3 = zze.zza;
                zzo.zzi("Omid js session error; Unable to parse creative type: ".concat(creativeTypeName));
            } else if (creativeType != lIllIIlllIIl.VIDEO || videoEventsOwner != lIllIIllllIl.NONE) {
                IIIlIIIIII sessionContext = new IIIlIIIIII(partner, webView, str5, "", lIllIIllIlll.JAVASCRIPT);
                lIllIllIllII configuration = lIllIllIllII.lII(creativeType, IIllIlIIlIIl.lII(IIllIIIIlIIl.IIl(i2)), impressionOwner, videoEventsOwner, true);
                // A session is created only after OM SDK activation; before that, failIllegalState
                // is called.
                if (DeviceUtils.DEFAULT_POLICY.activated) {
                    // Each session gets a fresh random UUID string as its identifier.
                    lIllIIlllIII session = new lIllIIlllIII(configuration, sessionContext, UUID.randomUUID().toString());
                    return new lIIllllIlIIl(session, sessionContext);
                }
                MultiTypeHandler.failIllegalState("Method called before OM SDK activation");
            } else {
                String valueOf3 = String.valueOf(str4);
                int i3 = zze.zza;
                zzo.zzi("Omid js session error; Video events owner unknown for video creative: ".concat(valueOf3));
            }
        }
        // Every validation or parse failure that does not throw ends here with null.
        return null;
    }
}
