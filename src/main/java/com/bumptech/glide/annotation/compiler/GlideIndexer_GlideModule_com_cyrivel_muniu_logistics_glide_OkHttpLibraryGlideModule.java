/*
 * Lists one Glide module class name through the Index annotation and holds no code.
 */
package com.bumptech.glide.annotation.compiler;

@Index(modules = "com.cyrivel.muniu.logistics.glide.OkHttpLibraryGlideModule")
public class GlideIndexer_GlideModule_com_cyrivel_muniu_logistics_glide_OkHttpLibraryGlideModule {
}
