/*
 * Subclasses FileProvider without adding or overriding anything, so it inherits all its behaviour.
 */
package com.valsanor.kwitansidigitalpembayaran;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
