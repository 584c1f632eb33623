package com.google.android.gms.cipher;

/**
 * One step of work on a block; CipherRound is one.
 */
interface BlockCallback {

  void process(byte in[], byte out[]);

}
