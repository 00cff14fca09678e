// Stand-in for Glide (com.bumptech.glide:glide): the base of an app's annotation-generated module.
package com.bumptech.glide;

/**
 * An app's generated image-loader module; Glide.getAnnotationGeneratedGlideModules finds none in
 * this app.
 */
public abstract class GeneratedAppGlideModule {
}
