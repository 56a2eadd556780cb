package com.cyrivel.muniu.logistics;

public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
