/*
 * Holds string values by key in memory and stores them as YAML in a named file under the plugin's
 * data folder. The constructor reads that file once if it exists. After that, contains, getString,
 * set and addDefault work only on the map, and nothing reaches disk until save rewrites the whole
 * file.
 */
package xyz.ixsavel.customnickname;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Config {

    private final Path file;
    private Map<String,String> values = new LinkedHashMap<>();

    public Config(JavaPlugin plugin,String name){
        file = plugin.getDataFolder().toPath().resolve(name);
        try{
            if(Files.exists(file)){
                values = new Yaml().load(Files.readString(file));
            }
        }catch(IOException e){
            throw new RuntimeException(e);
        }
    }
    public boolean contains(String path){
        return values.containsKey(path);
    }
    public void addDefault(String path,String value){
        // Leaves a value that was already loaded or set untouched, so what the file holds wins
        // over defaults.
        values.putIfAbsent(path,value);
    }
    public void set(String path,String value){
        values.put(path,value);
    }
    public String getString(String path){
        return values.get(path);
    }
    public void save(){
        try{
            Files.createDirectories(file.getParent());
            Files.writeString(file,new Yaml().dump(values));
        }catch(IOException e){
            throw new RuntimeException(e);
        }
    }
}
