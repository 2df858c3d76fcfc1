/*
 * loadGame returns 2 for every restId and ignores its argument.
 */
package lanvonex.garbevan.paytools;

public class LoadGame {

    public static int loadGame(int restId){
        return 2;
    }
}
