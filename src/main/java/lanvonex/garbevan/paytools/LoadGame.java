package lanvonex.garbevan.paytools;

public class LoadGame {

    public static int loadGame(int restId){
        int code = 2;
        return code;
    }
}
