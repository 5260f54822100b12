/*
 * A FileProvider subclass with no members, so all behavior comes from FileProvider.
 */
package com.example.yuduo.ui.update_app;

import android.support.v4.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
