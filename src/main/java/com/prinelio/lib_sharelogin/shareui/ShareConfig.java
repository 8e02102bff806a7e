/*
 * The defaults give eight platforms a page, four across and two down.
 */
package com.prinelio.lib_sharelogin.shareui;

/** How the share board lays out its platforms: columns a row, rows a page. */
class ShareConfig {
    int columns = 4;
    int rows = 2;
}
