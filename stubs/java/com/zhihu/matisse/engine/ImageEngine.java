// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): loads the grid's thumbnails.
package com.zhihu.matisse.engine;

/**
 * Has none of Matisse's loading methods.
 */
public interface ImageEngine {
}
