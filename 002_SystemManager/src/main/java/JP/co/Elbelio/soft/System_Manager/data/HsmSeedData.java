/*
 * Plain holder for a seed and a sequence number, each read and written through its own accessor.
 */
package JP.co.Elbelio.soft.System_Manager.data;

/**
 * シード・認証情報設定用データ<br>
 * seed・sequence<br>
 */
public class HsmSeedData extends HsmData {
  int seed;
  int sequence;
  
  public int getSeed() {
    return seed;
  } 
  
  public int getSequence() {
    return sequence;
  }
  
  public void setSeed( int data ) {  
    seed = data;
  }

  public void setSequence( int data ) {
    sequence = data;
  }
}
