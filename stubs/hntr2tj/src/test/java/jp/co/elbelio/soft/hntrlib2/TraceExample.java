package jp.co.elbelio.soft.hntrlib2;

/**
 * Traces a few messages through HntrPureTrace and through HntrJniTrace (the stand-in
 * libhntr2tj on java.library.path) into the directory given as the argument.
 */
public class TraceExample {
	public static void main(String[] args) {
		String dir = args.length > 0 ? args[0] : "trace-example";
		HntrTrace[] traces = { new HntrPureTrace(), new HntrJniTrace() };
		String[] names = { "pure", "jni" };
		for (int i = 0; i < traces.length; i++) {
			HntrTrace t = traces[i];
			t.setLogLevel(10);				// messages of level 0..10 pass
			t.setFileThreshold(0);
			t.startTrace("Example", dir + "/" + names[i] + "/@Example@", 4, 4096);	// 4 files of 4096 bytes
			t.putWithMsgTypeMb(0, "Example", "Start", "AB", "example started");
			t.putWithMsgTypeMb(10, "Example", "Information", "INFO", "日本語も書けます");
			t.putWithMsgTypeMb(20, "Example", "Information", "INFO", "level 20: filtered out");
			t.endTrace();
		}
		System.out.println("library loaded: " + HntrJniTrace.isAvairable());
	}
}
