package com.selritix.android.libs.zxing.scan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration class for QR code scanning activity.<br><br>
 *
 */
public class ScannerConfig implements Parcelable {

  /**
   * Rebuilds instances sent through a Parcel; createConfig and createConfigArray back the two
   * required methods.
   */
  public static final Creator<ScannerConfig> CREATOR = new Creator<ScannerConfig>() {

    public ScannerConfig createFromParcel(Parcel in) {
      return createConfig(in);
    }

    public ScannerConfig[] newArray(int size) {
      return createConfigArray(size);
    }

    public ScannerConfig createConfig(Parcel in) {
      return new ScannerConfig(in);
    }

    public ScannerConfig[] createConfigArray(int size) {
      return new ScannerConfig[size];
    }
  };

  private boolean playShock;
  private long playShockDuration;
  /**
   * Beep defaults to on; every other option defaults to off, zero or null. When ScannerHelper gets
   * a config, these values replace BeepManager's own defaults, so an unset volume of 0 and
   * duration of 0 replace 0.1 and 200 ms.
   */
  private boolean playBeep = true;
  private float playBeepVolume;
  private int beepResId;
  private boolean continuousScan;
  private String characterSet;

  public ScannerConfig() {
    super();
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; adding a field means changing
   * both together.
   */
  protected ScannerConfig(Parcel in) {
    // Booleans travel as one byte; any nonzero byte reads as true.
    playShock = in.readByte() != 0;
    playShockDuration = in.readLong();
    playBeep = in.readByte() != 0;
    playBeepVolume = in.readFloat();
    beepResId = in.readInt();
    continuousScan = in.readByte() != 0;
    // A null character set is written and read back as null.
    characterSet = in.readString();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order must match the Parcel constructor.
    dest.writeByte((byte) (playShock ? 1 : 0));
    dest.writeLong(playShockDuration);
    dest.writeByte((byte) (playBeep ? 1 : 0));
    dest.writeFloat(playBeepVolume);
    dest.writeInt(beepResId);
    dest.writeByte((byte) (continuousScan ? 1 : 0));
    dest.writeString(characterSet);
  }
  //END writeToParcel()

  boolean isPlayShock() {
    // Getters are package-private so that only this package reads the settings; getCharacterSet is
    // the exception.
    return playShock;
  }

  /**
   * Playing vibration when scan finish.
   * 
   * @param playShock If true, phone will shock; otherwise, phone will not shock
   * @return This ScannerConfig
   */
  public ScannerConfig setPlayShock(boolean playShock) {
    this.playShock = playShock;
    return this;
  }

  long getPlayShockDuration() {
    return playShockDuration;
  }

  /**
   * Shock duration time.
   * 
   * @param playShockDuration shock duration
   * @return This ScannerConfig
   */
  public ScannerConfig setPlayShockDuration(long playShockDuration) {
    this.playShockDuration = playShockDuration;
    return this;
  }

  boolean isPlayBeep() {
    return playBeep;
  }

  /**
   * Playing beep sound when scan finish.
   * 
   * @param playBeep If true, phone will sound
   * @return This ScannerConfig
   */
  public ScannerConfig setPlayBeep(boolean playBeep) {
    this.playBeep = playBeep;
    return this;
  }

  float getPlayBeepVolume() {
    return playBeepVolume;
  }

  /**
   * Set beep sound volume when scan finish,if playBeep is true.
   * 
   * @param playBeepVolume float beep volume
   * @return This ScannerConfig
   */
  public ScannerConfig setPlayBeepVolume(float playBeepVolume) {
    // Passed to MediaPlayer.setVolume for both channels, which expects 0.0 to 1.0.
    this.playBeepVolume = playBeepVolume;
    return this;
  }

  int getBeepResId() {
    return beepResId;
  }

  /**
   * Set beep resource id,if playBeep is true. If not set, use default sound
   * 
   * @param beepResId int beep resource id
   * @return This ScannerConfig
   */
  public ScannerConfig setBeepResId(int beepResId) {
    // 0 means not set, and BeepManager then plays its bundled sound.
    this.beepResId = beepResId;
    return this;
  }

  boolean isContinuousScan() {
    return continuousScan;
  }

  /**
   * If continuous scanning is turned on, scanning restarts after each successful scan.
   * 
   * @param continuousScan If true, the scan of QR codes will be turned on permanently.
   * @return This ScannerConfig
   */
  public ScannerConfig setContinuousScan(boolean continuousScan) {
    // A restart happens only after a non-empty result while a listener is set.
    this.continuousScan = continuousScan;
    return this;
  }

  public String getCharacterSet() {
    return characterSet;
  }

  /**
   * Set character set.
   * 
   * @param characterSet String characterSet
   * @return This ScannerConfig
   */
  public ScannerConfig setCharacterSet(String characterSet) {
    // Read again on every ScannerHelper.resume(); null is passed on as null.
    this.characterSet = characterSet;
    return this;
  }
  
}
