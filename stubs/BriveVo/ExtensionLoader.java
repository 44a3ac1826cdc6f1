// Stand-in for the Mobile Ads SDK internal loader of an optional extractor extension of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no stream is parsed).
package BriveVo;

import java.lang.reflect.Constructor;

public class ExtensionLoader {
    /** Name of the extension class. */
    public final String className;

    public ExtensionLoader(String className) {
        this.className = className;
    }

    /** The extension's constructor; ClassNotFoundException when the extension is not bundled. */
    public Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(this.className).getConstructor(Object[].class);
    }
}
