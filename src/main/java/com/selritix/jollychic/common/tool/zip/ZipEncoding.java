package com.selritix.jollychic.common.tool.zip;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
An interface for encoders that do a pretty encoding of texts to 
byte arrays and vice versa. 
*/
interface ZipEncoding {
	
    /**
    Check, whether the given string may be losslessly be encoded using this 
    encoding.
    
    @param name A file name or ZIP entry comment.
    @return Whether the given name may be encoded with out any losses.
    */
    boolean canEncode(String name);
	
    /**
    Encode a file name or a comment to a byte array suitable for 
    storing it to a serialized zip entry.
    
    @param name A file name or ZIP entry comment.
    @return A byte buffer with a backing array containing the 
            encoded name.  Unmappable characters or malformed 
            character sequences are mapped to a sequence of utf-16
            words encoded in the format <code>%U####</code>.
    @throws IOException on error
    */
    ByteBuffer encode(String name) throws IOException;
	
    /**
    Decode the bytes to a string according to the encoding scheme.
    
    @param data the byte array
    @return The decoded string value.
    @throws IOException on error
    */
    String decode(byte[] data) throws IOException;
	
}
