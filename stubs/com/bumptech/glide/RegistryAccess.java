// Helper, not a stand-in: the project's copy of Glide's registry supplier (BriveVo.ReloadController kind 8)
// needs Glide's package-private RegistryFactory.createAndInitRegistry; this class sits in Glide's package
// only to reach it.
package com.bumptech.glide;

import com.bumptech.glide.module.AppGlideModule;

import java.util.List;

public final class RegistryAccess {
    public static Registry createRegistry(Glide glide, List modules, AppGlideModule module) {
        return RegistryFactory.createAndInitRegistry(glide, modules, module);
    }
}
