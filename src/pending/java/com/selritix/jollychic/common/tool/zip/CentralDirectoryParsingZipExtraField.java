package com.selritix.jollychic.common.tool.zip;

import java.util.zip.ZipException;

/**
Extension that adds the ability to parse the central directory form of the
extra fields.

This interface replaces {@link ZipExtraField} for fields that contain
different data inside the archive's central directory compared to the
local file data.
*/
public interface CentralDirectoryParsingZipExtraField extends ZipExtraField {
	
    /**
    Populate data from this array as if it was in central directory data.
    
    @param buffer the buffer to read data from
    @param offset offset into buffer to read data
    @param length the length of data
    @throws ZipException on error
    */
    void parseFromCentralDirectoryData(byte[] buffer, int offset, int length) throws ZipException;
	
}
