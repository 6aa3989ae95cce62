package JP.co.Elbelio.soft.System_Manager.data;

//リストデータにアクセスするためのメソッドを持ったインターフェース
public interface HsmListInterface
{
    //列データのテーブルを返すメソッド
    public abstract HsmTableModel GetTableModel();
}
