/*
 * Subclasses the AndroidX FileProvider and adds nothing, so it inherits all file-sharing
 * behaviour.
 */
package com.garrolin.rb.provider;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
