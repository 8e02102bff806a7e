// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): thumbnails through Glide.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Loads nothing here.
 */
public class GlideEngine implements ImageEngine {
}
