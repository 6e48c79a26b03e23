/*
 * Keeps songs and playlists in two growable lists in insertion order; callers add through its
 * methods or, since the getters return the lists themselves, by changing those lists directly.
 */
package musiclibrary;

import java.util.ArrayList;

import playlist.Playlist;

import song.Song;

public class MusicLibrary {
    private ArrayList<Song> songs;
    private ArrayList<Playlist> playlists;

    public MusicLibrary() {
        this.songs = new ArrayList<Song>();
        this.playlists = new ArrayList<Playlist>();
    }

    public void addSong(Song newSong){
        songs.add(newSong);
    }

    public ArrayList<Song> getSongs() {
        return songs;
    }

    public void createPlaylist(Playlist newPlaylist){
        playlists.add(newPlaylist);
    }

    public ArrayList<Playlist> getPlaylists() {
        return playlists;
    }
}
