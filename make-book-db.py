# Makes src/main/assets/urantiabookfree.sqlite, the book database that BookDatabase copies on first
# start: table ubook, with title, content, paper and link_mp3 as UTF-8 text in Base64 (the link
# behind a 9-character prefix that readBooks drops), and like/status as "0" or "1".
# The sample text is made up. Run: python3 make-book-db.py
import base64, os, sqlite3

def b64(text):
    return base64.b64encode(text.encode("utf-8")).decode("ascii")

BOOKS = [
    ("1", "Paper 1", "The First Morning", "A lamp was lit before dawn.*The road ran east over the hills.*By noon the travellers had reached the river."),
    ("1", "Paper 2", "Rivers and Stones", "Water finds its own way.*Stones remember every flood.*The valley kept its quiet."),
    ("1", "Paper 3", "The Night Garden", "Moths circled the white flowers.*An owl called twice from the cedar."),
    ("2", "Paper 4", "Letters Home", "Dear sister, the harvest is in.*We will write again when the snow melts."),
    ("2", "Paper 5", "The Lighthouse Keeper", "Every evening he climbed the stair.*Ships passed safely through the narrows."),
]
path = os.path.join("src", "main", "assets", "urantiabookfree.sqlite")
if os.path.exists(path):
    os.remove(path)
db = sqlite3.connect(path)
db.execute("CREATE TABLE ubook (_id INTEGER PRIMARY KEY, link_mp3 TEXT, title TEXT, content TEXT,"
           " part TEXT, paper TEXT, like TEXT, status TEXT)")
for i, (part, paper, title, content) in enumerate(BOOKS, 1):
    db.execute("INSERT INTO ubook VALUES (?, ?, ?, ?, ?, ?, '0', '0')",
               (i, b64("mp3files/paper%03d.mp3" % i), b64(title), b64(content), part, b64(paper)))
db.commit()
db.close()
