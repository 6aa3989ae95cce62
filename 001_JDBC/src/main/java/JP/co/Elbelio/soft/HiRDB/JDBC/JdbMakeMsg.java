package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.text.MessageFormat;

/**
 *  各種メッセージを作成するクラスです。
 *
 */
class JdbMakeMsg {

    /**
     *  パターン文字列を MessageFormat を用いて書式化し、
     *  メッセージの作成を行います。
     *
     *  @param front_msg MessageFormat のパターン文字列
     *  @param msg_option パターンに埋め込む引数
     *  @param foot_msg メッセージの末尾に付加する文字列 (null の場合は付加しない)
     *
     *  @return String 変換した後のメッセージ
     */
    synchronized static String getMsg(String front_msg,
                                      Object[] msg_option,
                                      String foot_msg) {
        String s = null;
        String msg = null;

        MessageFormat mf = null;

        mf = new MessageFormat(front_msg);
        // Arguments replace {0}, {1}, ... by index, so "{0} of {1}" with {2, 5} gives "2 of 5". A
        // literal single quote in the pattern must be doubled.
        msg = mf.format(msg_option);

        if (foot_msg != null)
            msg = msg + foot_msg;

        return msg;
    }
}
