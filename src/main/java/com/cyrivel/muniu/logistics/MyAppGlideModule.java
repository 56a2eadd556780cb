/*
 * Registers an app-level image-loading module that overrides nothing, keeping base-class
 * behaviour.
 */
package com.cyrivel.muniu.logistics;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
}
