package app.config;

/**
 * Which platform server the app talks to: serverType is the number the account screens test,
 * getServerType() its name (1 the China server, any other the international one).
 */
public class ServerConfig {
    public static int serverType = 0;
    private static final ServerConfig instance = new ServerConfig();

    public static ServerConfig getInstance() {
        return instance;
    }

    public String getServerType() {
        return serverType == 1 ? "CN_URL" : "EN_URL";
    }
}
