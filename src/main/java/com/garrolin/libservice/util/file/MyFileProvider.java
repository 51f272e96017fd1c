/*
 * Subclass of FileProvider that adds no members of its own.
 */
package com.garrolin.libservice.util.file;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
